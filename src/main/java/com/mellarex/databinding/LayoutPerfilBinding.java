/*
 * Binds the layout_perfil layout. The two inflate methods inflate it and pass the result to bind,
 * which looks up five required child views (a button, an image view and three text views) under a
 * ConstraintLayout root. It builds the binding only when all five are found. A missing view makes
 * bind throw a NullPointerException naming that view's resource ID, and a root of another type
 * makes the cast in bind throw ClassCastException.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class LayoutPerfilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bnclose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvpdepto;

  @NonNull
  public final TextView tvpnombre;

  @NonNull
  public final TextView tvpnomina;

  private LayoutPerfilBinding(@NonNull ConstraintLayout rootView, @NonNull Button bnclose,
      @NonNull ImageView imageView, @NonNull TextView tvpdepto, @NonNull TextView tvpnombre,
      @NonNull TextView tvpnomina) {
    this.rootView = rootView;
    this.bnclose = bnclose;
    this.imageView = imageView;
    this.tvpdepto = tvpdepto;
    this.tvpnombre = tvpnombre;
    this.tvpnomina = tvpnomina;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings here, false is passed so that the inflater returns the layout's own
    // root; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerfilBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order bnclose, imageView, tvpdepto, tvpnombre, tvpnomina, and id holds
    // the last attempted ID. So if imageView is absent, the message names imageView even when
    // later views are also absent.
    missingId: {
      id = R.id.bnclose;
      Button bnclose = ViewBindings.findChildViewById(rootView, id);
      if (bnclose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvpdepto;
      TextView tvpdepto = ViewBindings.findChildViewById(rootView, id);
      if (tvpdepto == null) {
        break missingId;
      }

      id = R.id.tvpnombre;
      TextView tvpnombre = ViewBindings.findChildViewById(rootView, id);
      if (tvpnombre == null) {
        break missingId;
      }

      id = R.id.tvpnomina;
      TextView tvpnomina = ViewBindings.findChildViewById(rootView, id);
      if (tvpnomina == null) {
        break missingId;
      }

      return new LayoutPerfilBinding((ConstraintLayout) rootView, bnclose, imageView, tvpdepto,
          tvpnombre, tvpnomina);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
