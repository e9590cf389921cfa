/*
 * Binds the layout_politica layout, whose LinearLayout root must contain a WebView with the ID
 * webPolitica. The inflate methods produce the view and hand it to bind, which either wraps the
 * root and the WebView or throws a NullPointerException naming the missing ID.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class LayoutPoliticaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webPolitica;

  private LayoutPoliticaBinding(@NonNull LinearLayout rootView, @NonNull WebView webPolitica) {
    this.rootView = rootView;
    this.webPolitica = webPolitica;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoliticaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoliticaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_politica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoliticaBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.webPolitica;
      // Only one view is required, so when the block is left early id can hold nothing but
      // R.id.webPolitica, and the message always names that ID.
      WebView webPolitica = ViewBindings.findChildViewById(rootView, id);
      if (webPolitica == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutPoliticaBinding((LinearLayout) rootView, webPolitica);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
