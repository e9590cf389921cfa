/*
 * Gives typed access to R.layout.nav_header_main, whose LinearLayout root holds three TextViews
 * and an ImageView. inflate hands the inflated root to bind. bind requires all four children,
 * checks them in order, and throws naming the first id it cannot find. The private constructor
 * means each instance has passed those checks.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deptotxt;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nombretext;

    @NonNull
    public final TextView tvnomina;

    private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView deptotxt,
            @NonNull ImageView imageView, @NonNull TextView nombretext,
            @NonNull TextView tvnomina) {
        this.rootView = rootView;
        this.deptotxt = deptotxt;
        this.imageView = imageView;
        this.nombretext = nombretext;
        this.tvnomina = tvnomina;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is left unattached and without container layout params.
     */
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the header's root instead of parent, so bind receives
        // the right view.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is recorded before its lookup, so a null result that breaks out leaves id naming
        // that view. If only nombretext is absent, the message reports R.id.nombretext.
        missingId: {
            id = R.id.deptotxt;
            TextView deptotxt = ViewBindings.findChildViewById(rootView, id);
            if (deptotxt == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nombretext;
            TextView nombretext = ViewBindings.findChildViewById(rootView, id);
            if (nombretext == null) {
                break missingId;
            }

            id = R.id.tvnomina;
            TextView tvnomina = ViewBindings.findChildViewById(rootView, id);
            if (tvnomina == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; another root type throws ClassCastException here
            // after all lookups have succeeded.
            return new NavHeaderMainBinding((LinearLayout) rootView, deptotxt, imageView, nombretext,
                    tvnomina);
        }
        // Converts the stored id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
