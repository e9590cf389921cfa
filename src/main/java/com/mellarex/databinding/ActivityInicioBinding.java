/*
 * inflate hands the inflated root to bind. bind finds eleven required children one after another
 * and builds the binding only when all of them exist; otherwise it throws, naming the first
 * missing id. The binding cannot change after construction and gives typed access to six Buttons,
 * two FloatingActionButtons, two TextViews and the sheet. HomeTest reaches the same ids on
 * InicioActivity's screen, turning sheet into a BottomSheetBehavior and clicking the bn buttons.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.activity_inicio, whose root must be a CoordinatorLayout. sheet is the
 * bottom sheet that holds the navigation buttons and the two links. The toolbar barra and the
 * fragment container nav_host_fragment are not bound.
 */
public final class ActivityInicioBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bnAcerca;

  @NonNull
  public final Button bnHome;

  @NonNull
  public final Button bnMap;

  @NonNull
  public final Button bnNom;

  @NonNull
  public final Button bnNot;

  @NonNull
  public final Button bnSalir;

  @NonNull
  public final FloatingActionButton descarga;

  @NonNull
  public final TextView etPolitica;

  @NonNull
  public final TextView etTerminos;

  /**
   * Because this is typed as LinearLayout, a layout that gives sheet another class makes bind fail
   * with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final FloatingActionButton updMap;

  /**
   * Only bind calls this, with every view already found.
   */
  private ActivityInicioBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bnAcerca,
      @NonNull Button bnHome, @NonNull Button bnMap, @NonNull Button bnNom, @NonNull Button bnNot,
      @NonNull Button bnSalir, @NonNull FloatingActionButton descarga,
      @NonNull TextView etPolitica, @NonNull TextView etTerminos, @NonNull LinearLayout sheet,
      @NonNull FloatingActionButton updMap) {
    this.rootView = rootView;
    this.bnAcerca = bnAcerca;
    this.bnHome = bnHome;
    this.bnMap = bnMap;
    this.bnNom = bnNom;
    this.bnNot = bnNot;
    this.bnSalir = bnSalir;
    this.descarga = descarga;
    this.etPolitica = etPolitica;
    this.etTerminos = etTerminos;
    this.sheet = sheet;
    this.updMap = updMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither uses a parent nor attaches, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not parent, and addView then attaches
    // it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from bnAcerca to updMap, and a break keeps the failing id in id and jumps to the
    // throw. If descarga and sheet were both absent, only descarga would be named, since it is
    // checked first.
    missingId: {
      id = R.id.bnAcerca;
      Button bnAcerca = ViewBindings.findChildViewById(rootView, id);
      if (bnAcerca == null) {
        break missingId;
      }

      id = R.id.bnHome;
      Button bnHome = ViewBindings.findChildViewById(rootView, id);
      if (bnHome == null) {
        break missingId;
      }

      id = R.id.bnMap;
      Button bnMap = ViewBindings.findChildViewById(rootView, id);
      if (bnMap == null) {
        break missingId;
      }

      id = R.id.bnNom;
      Button bnNom = ViewBindings.findChildViewById(rootView, id);
      if (bnNom == null) {
        break missingId;
      }

      id = R.id.bnNot;
      Button bnNot = ViewBindings.findChildViewById(rootView, id);
      if (bnNot == null) {
        break missingId;
      }

      id = R.id.bnSalir;
      Button bnSalir = ViewBindings.findChildViewById(rootView, id);
      if (bnSalir == null) {
        break missingId;
      }

      id = R.id.descarga;
      // Both floating buttons are cast to FloatingActionButton on assignment, so a view of another
      // class under this id throws ClassCastException here.
      FloatingActionButton descarga = ViewBindings.findChildViewById(rootView, id);
      if (descarga == null) {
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

      id = R.id.sheet;
      // findChildViewById looks among the root's descendants, not at the root itself, so sheet
      // must sit below the CoordinatorLayout.
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.updMap;
      FloatingActionButton updMap = ViewBindings.findChildViewById(rootView, id);
      if (updMap == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all lookups.
      // BottomSheetBehavior.from(sheet) also needs that parent.
      return new ActivityInicioBinding((CoordinatorLayout) rootView, bnAcerca, bnHome, bnMap,
          bnNom, bnNot, bnSalir, descarga, etPolitica, etTerminos, sheet, updMap);
    }
    // getResourceName gives the full name, such as com.mellarex:id/updMap, which ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
