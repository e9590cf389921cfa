/*
 * inflate builds the view tree and passes its root to bind. bind checks each required child by id
 * before calling the private constructor, so a binding exists only with every field set. The
 * fields are final, so a binding always points at the views it was built with. getRoot returns the
 * root that an activity passes to setContentView.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

/**
 * Binding for R.layout.activity_auth, the sign-in form, rooted at a LinearLayout. All seven
 * children are required.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bngoogle;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextView etPolitica;

  @NonNull
  public final TextView etTerminos;

  @NonNull
  public final Button loginbutton;

  @NonNull
  public final EditText passText;

  @NonNull
  public final Button registrarbutton;

  /**
   * bind is the only caller, and it passes each argument only after finding it non-null.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull Button bngoogle,
      @NonNull EditText emailText, @NonNull TextView etPolitica, @NonNull TextView etTerminos,
      @NonNull Button loginbutton, @NonNull EditText passText, @NonNull Button registrarbutton) {
    this.rootView = rootView;
    this.bngoogle = bngoogle;
    this.emailText = emailText;
    this.etPolitica = etPolitica;
    this.etTerminos = etTerminos;
    this.loginbutton = loginbutton;
    this.passText = passText;
    this.registrarbutton = registrarbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller places the root itself, as an activity does with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not parent, and addView then attaches
    // it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id still holding the failed lookup and skips the constructor.
    // If passText is missing, the throw below reads "Missing required view with ID:
    // com.mellarex:id/passText".
    missingId: {
      id = R.id.bngoogle;
      // findChildViewById searches below rootView and never matches the root itself. The result is
      // cast to Button on assignment, so a view of another class under this id throws
      // ClassCastException.
      Button bngoogle = ViewBindings.findChildViewById(rootView, id);
      if (bngoogle == null) {
        break missingId;
      }

      id = R.id.emailText;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.etPolitica;
      TextView etPolitica = ViewBindings.findChildViewById(rootView, id);
      if (etPolitica == null) {
        break missingId;
      }

      id = R.id.etTerminos;
      TextView etTerminos = ViewBindings.findChildViewById(rootView, id);
      if (etTerminos == null) {
        break missingId;
      }

      id = R.id.loginbutton;
      Button loginbutton = ViewBindings.findChildViewById(rootView, id);
      if (loginbutton == null) {
        break missingId;
      }

      id = R.id.passText;
      EditText passText = ViewBindings.findChildViewById(rootView, id);
      if (passText == null) {
        break missingId;
      }

      id = R.id.registrarbutton;
      Button registrarbutton = ViewBindings.findChildViewById(rootView, id);
      if (registrarbutton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups.
      return new ActivityAuthBinding((LinearLayout) rootView, bngoogle, emailText, etPolitica,
          etTerminos, loginbutton, passText, registrarbutton);
    }
    // Lookups run in alphabetical order of the ids, so when several views are missing only the
    // first in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
