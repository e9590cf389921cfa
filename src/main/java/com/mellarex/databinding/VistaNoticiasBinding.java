/*
 * Gives typed access to R.layout.vista_noticias: an ImageView and two TextViews under a
 * ConstraintLayout root that is also exposed as margin. inflate passes the inflated root to bind.
 * bind looks up the three children in order and throws naming the first one missing. The root is
 * assigned between lookups without any check.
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

public final class VistaNoticiasBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgnoticia;

    /**
     * Same object as rootView, not a child view.
     */
    @NonNull
    public final ConstraintLayout margin;

    @NonNull
    public final TextView tvdescrip;

    @NonNull
    public final TextView tvtitulo;

    private VistaNoticiasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgnoticia,
            @NonNull ConstraintLayout margin, @NonNull TextView tvdescrip,
            @NonNull TextView tvtitulo) {
        this.rootView = rootView;
        this.imgnoticia = imgnoticia;
        this.margin = margin;
        this.tvdescrip = tvdescrip;
        this.tvtitulo = tvtitulo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root.
     */
    @NonNull
    public static VistaNoticiasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is called.
     */
    @NonNull
    public static VistaNoticiasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result as the layout's root instead of parent, which bind needs.
        View root = inflater.inflate(R.layout.vista_noticias, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VistaNoticiasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup, so after a break it still names the view that was
        // absent.
        missingId: {
            id = R.id.imgnoticia;
            ImageView imgnoticia = ViewBindings.findChildViewById(rootView, id);
            if (imgnoticia == null) {
                break missingId;
            }

            // Taken from rootView because findChildViewById only searches below it. This step
            // leaves id at R.id.imgnoticia, but it never breaks, so the message is unaffected.
            ConstraintLayout margin = (ConstraintLayout) rootView;

            id = R.id.tvdescrip;
            TextView tvdescrip = ViewBindings.findChildViewById(rootView, id);
            if (tvdescrip == null) {
                break missingId;
            }

            id = R.id.tvtitulo;
            TextView tvtitulo = ViewBindings.findChildViewById(rootView, id);
            if (tvtitulo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after all lookups
            // have succeeded.
            return new VistaNoticiasBinding((ConstraintLayout) rootView, imgnoticia, margin,
                    tvdescrip, tvtitulo);
        }
        // The resource name of the stored id tells which required view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
