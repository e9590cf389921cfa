/*
 * Gives typed access to the views of R.layout.menu_flotante: two ImageViews, a NavigationView, two
 * TextViews, a plain View and the ConstraintLayout root. inflate inflates the layout and hands its
 * root to bind. bind checks each required child in order and throws, naming the first id that is
 * absent. The root is exposed twice, as getRoot and as navigationViewLayout.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;
import com.google.android.material.navigation.NavigationView;

public final class MenuFlotanteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageview;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NavigationView navigationView;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout navigationViewLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View view2;

    private MenuFlotanteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImageview, @NonNull ImageView imageView,
            @NonNull NavigationView navigationView, @NonNull ConstraintLayout navigationViewLayout,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view2) {
        this.rootView = rootView;
        this.closeImageview = closeImageview;
        this.imageView = imageView;
        this.navigationView = navigationView;
        this.navigationViewLayout = navigationViewLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and the root gets no layout params from a
     * container.
     */
    @NonNull
    public static MenuFlotanteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static MenuFlotanteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the layout's root, which bind needs, rather than
        // parent.
        View root = inflater.inflate(R.layout.menu_flotante, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFlotanteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so after a break it holds the id of the first view
        // that was not found.
        missingId: {
            id = R.id.close_imageview;
            ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
            if (closeImageview == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.navigation_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            // Taken from rootView directly because ViewBindings.findChildViewById searches only
            // below rootView and would not match the root's own id. This step has no failure
            // branch.
            ConstraintLayout navigationViewLayout = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The casts here and above throw ClassCastException if the root is not a
            // ConstraintLayout.
            return new MenuFlotanteBinding((ConstraintLayout) rootView, closeImageview, imageView,
                    navigationView, navigationViewLayout, textView, textView2, view2);
        }
        // Only a break reaches this point; the resource name makes the exception message identify
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
