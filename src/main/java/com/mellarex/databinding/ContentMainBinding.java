package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellarex.R;

/**
 * Binding for R.layout.content_main, whose root must be a FrameLayout. Its only child is the
 * nav_host_fragment fragment tag, which gets no field, so bind checks nothing but the root.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContentMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not parent, and addView then attaches
    // it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // When included, rootView is the view with the include tag's id. A root that is not a
    // FrameLayout throws ClassCastException here.
    return new ContentMainBinding((FrameLayout) rootView);
  }
}
