/*
 * Gives typed access to R.layout.vista_menu: an ImageView and a TextView under a ConstraintLayout
 * root that is also exposed as menuvista. inflate passes the inflated root to bind. bind checks
 * both children in order and throws naming the first missing one.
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

public final class VistaMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconmenu;

    @NonNull
    public final TextView icontitulo;

    /**
     * Same object as rootView, stored under a second name.
     */
    @NonNull
    public final ConstraintLayout menuvista;

    private VistaMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconmenu,
            @NonNull TextView icontitulo, @NonNull ConstraintLayout menuvista) {
        this.rootView = rootView;
        this.iconmenu = iconmenu;
        this.icontitulo = icontitulo;
        this.menuvista = menuvista;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root stays detached until the caller adds it.
     */
    @NonNull
    public static VistaMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called.
     */
    @NonNull
    public static VistaMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root rather than parent, for bind.
        View root = inflater.inflate(R.layout.vista_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VistaMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that a break leaves it naming the absent view.
        missingId: {
            id = R.id.iconmenu;
            ImageView iconmenu = ViewBindings.findChildViewById(rootView, id);
            if (iconmenu == null) {
                break missingId;
            }

            id = R.id.icontitulo;
            TextView icontitulo = ViewBindings.findChildViewById(rootView, id);
            if (icontitulo == null) {
                break missingId;
            }

            // The root is not searched for by id, because findChildViewById looks only below
            // rootView. A root that is not a ConstraintLayout fails this cast.
            ConstraintLayout menuvista = (ConstraintLayout) rootView;

            return new VistaMenuBinding((ConstraintLayout) rootView, iconmenu, icontitulo,
                    menuvista);
        }
        // Reached only when iconmenu or icontitulo was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
