/*
 * Gives typed access to R.layout.opcionescancel: four RadioButtons, the RadioGroup, an EditText
 * and a TextView under a ConstraintLayout root. inflate passes the inflated root to bind. bind
 * checks the seven children in declaration order and throws naming the first missing id. The radio
 * buttons and the group are looked up independently, so bind does not check that the buttons sit
 * inside the group.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class OpcionescancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton RBC1;

    @NonNull
    public final RadioButton RBC2;

    @NonNull
    public final RadioButton RBC3;

    @NonNull
    public final RadioButton RBC4;

    /**
     * Looked up by its own id like the buttons; holding the group does not by itself give the
     * button references.
     */
    @NonNull
    public final RadioGroup RBCANCEL;

    @NonNull
    public final EditText etcancel;

    @NonNull
    public final TextView tvcancel;

    private OpcionescancelBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton RBC1,
            @NonNull RadioButton RBC2, @NonNull RadioButton RBC3, @NonNull RadioButton RBC4,
            @NonNull RadioGroup RBCANCEL, @NonNull EditText etcancel,
            @NonNull TextView tvcancel) {
        this.rootView = rootView;
        this.RBC1 = RBC1;
        this.RBC2 = RBC2;
        this.RBC3 = RBC3;
        this.RBC4 = RBC4;
        this.RBCANCEL = RBCANCEL;
        this.etcancel = etcancel;
        this.tvcancel = tvcancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot where it belongs.
     */
    @NonNull
    public static OpcionescancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static OpcionescancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.opcionescancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpcionescancelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each of the seven lookups, so after a break it holds the first absent
        // one. With RBC3 missing, the message names R.id.RBC3 even if later ids are missing too.
        missingId: {
            id = R.id.RBC1;
            RadioButton RBC1 = ViewBindings.findChildViewById(rootView, id);
            if (RBC1 == null) {
                break missingId;
            }

            id = R.id.RBC2;
            RadioButton RBC2 = ViewBindings.findChildViewById(rootView, id);
            if (RBC2 == null) {
                break missingId;
            }

            id = R.id.RBC3;
            RadioButton RBC3 = ViewBindings.findChildViewById(rootView, id);
            if (RBC3 == null) {
                break missingId;
            }

            id = R.id.RBC4;
            RadioButton RBC4 = ViewBindings.findChildViewById(rootView, id);
            if (RBC4 == null) {
                break missingId;
            }

            id = R.id.RBCANCEL;
            RadioGroup RBCANCEL = ViewBindings.findChildViewById(rootView, id);
            if (RBCANCEL == null) {
                break missingId;
            }

            id = R.id.etcancel;
            // Typed as EditText, so a view of another class with this id would not give a usable
            // result here.
            EditText etcancel = ViewBindings.findChildViewById(rootView, id);
            if (etcancel == null) {
                break missingId;
            }

            id = R.id.tvcancel;
            TextView tvcancel = ViewBindings.findChildViewById(rootView, id);
            if (tvcancel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast fails after all lookups succeed.
            return new OpcionescancelBinding((ConstraintLayout) rootView, RBC1, RBC2, RBC3, RBC4,
                    RBCANCEL, etcancel, tvcancel);
        }
        // Only a break reaches here; the resource name tells which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
