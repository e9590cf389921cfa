/*
 * Gives typed access to the views of R.layout.menu_layout, whose root is a CoordinatorLayout
 * holding two TextViews, an ImageView and a RecyclerView. inflate passes the inflated root to
 * bind. bind looks up the four children in order and throws naming the first one missing. The root
 * is also stored as sheet2, so getRoot and sheet2 return the same object.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class MenuLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView etPolitica;

    @NonNull
    public final TextView etTerminos;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final RecyclerView rvMenu;

    /**
     * Same object as rootView; bind assigns the root to both fields.
     */
    @NonNull
    public final CoordinatorLayout sheet2;

    private MenuLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView etPolitica,
            @NonNull TextView etTerminos, @NonNull ImageView imageView5,
            @NonNull RecyclerView rvMenu, @NonNull CoordinatorLayout sheet2) {
        this.rootView = rootView;
        this.etPolitica = etPolitica;
        this.etTerminos = etTerminos;
        this.imageView5 = imageView5;
        this.rvMenu = rvMenu;
        this.sheet2 = sheet2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached for the caller to place.
     */
    @NonNull
    public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added through
     * parent.addView.
     */
    @NonNull
    public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root instead of parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before every lookup means a break leaves id on the first absent view, for the
        // message below.
        missingId: {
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

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.rvMenu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            // Not looked up, since findChildViewById skips rootView itself; a root that is not a
            // CoordinatorLayout fails this cast.
            CoordinatorLayout sheet2 = (CoordinatorLayout) rootView;

            return new MenuLayoutBinding((CoordinatorLayout) rootView, etPolitica, etTerminos,
                    imageView5, rvMenu, sheet2);
        }
        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
