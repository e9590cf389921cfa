/*
 * Binds the layout_sugerencias layout. The inflate methods inflate it, attaching it to a parent
 * only on request, and bind finds two EditText fields, detalle and titulo, and two TextView views
 * under a ConstraintLayout root. The binding is built only after all four lookups succeed, so its
 * public fields are never null; otherwise bind throws a NullPointerException carrying the resource
 * name of the first missing ID.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class LayoutSugerenciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * detalle and titulo are typed EditText, so getText on them returns an Editable, while the two
   * numbered text views are plain TextView.
   */
  @NonNull
  public final EditText detalle;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final EditText titulo;

  private LayoutSugerenciasBinding(@NonNull ConstraintLayout rootView, @NonNull EditText detalle,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull EditText titulo) {
    this.rootView = rootView;
    this.detalle = detalle;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSugerenciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSugerenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sugerencias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSugerenciasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookup order detalle, textView12, textView13, titulo decides which ID is reported; if
      // both detalle and titulo are absent, only detalle is named.
      id = R.id.detalle;
      EditText detalle = ViewBindings.findChildViewById(rootView, id);
      if (detalle == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.titulo;
      EditText titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups have succeeded, so a root
      // of the wrong type is reported by ClassCastException, not by the missing-view message.
      return new LayoutSugerenciasBinding((ConstraintLayout) rootView, detalle, textView12,
          textView13, titulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
