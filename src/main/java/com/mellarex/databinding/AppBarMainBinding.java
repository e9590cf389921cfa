/*
 * Binds the app_bar_main layout: a CoordinatorLayout root with a toolbar, four floating action
 * buttons and an included sub-layout. bind looks up each child by ID below the root. The included
 * view is wrapped by ContentMainBinding.bind, so this binding holds a nested binding for it. Any
 * missing ID makes bind throw an exception naming that ID.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton descarga;

  @NonNull
  public final FloatingActionButton impresion;

  /**
   * Held as a nested binding rather than a view. It is built from the view found under
   * R.id.include, and callers reach views inside the included layout through it.
   */
  @NonNull
  public final ContentMainBinding include;

  @NonNull
  public final FloatingActionButton save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton updMap;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton descarga, @NonNull FloatingActionButton impresion,
      @NonNull ContentMainBinding include, @NonNull FloatingActionButton save,
      @NonNull Toolbar toolbar, @NonNull FloatingActionButton updMap) {
    this.rootView = rootView;
    this.descarga = descarga;
    this.impresion = impresion;
    this.include = include;
    this.save = save;
    this.toolbar = toolbar;
    this.updMap = updMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.descarga;
      FloatingActionButton descarga = ViewBindings.findChildViewById(rootView, id);
      if (descarga == null) {
        break missingId;
      }

      id = R.id.impresion;
      FloatingActionButton impresion = ViewBindings.findChildViewById(rootView, id);
      if (impresion == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping is
      // left to ContentMainBinding.bind on the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created before the remaining buttons and toolbar are checked. If one
      // of those is missing, the nested binding is discarded and the error names that later ID.
      ContentMainBinding binding_include = ContentMainBinding.bind(include);

      id = R.id.save;
      FloatingActionButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updMap;
      FloatingActionButton updMap = ViewBindings.findChildViewById(rootView, id);
      if (updMap == null) {
        break missingId;
      }

      // The argument order must match the constructor, where the four FloatingActionButton
      // parameters share a type and a swap would still compile. The root is cast to
      // CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, descarga, impresion,
          binding_include, save, toolbar, updMap);
    }
    // Reached only when a lookup broke out; id then holds that lookup's ID, so an include found
    // but save missing yields a message naming save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
