/*
 * Gives typed access to the twelve TextViews of R.layout.listasol and to its ConstraintLayout
 * root, so callers can reach those views without calling findViewById. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. The constructor
 * is private and every field is final, so each instance comes from bind and stays tied to one view
 * tree.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class ListasolBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and returned by getRoot with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView etfactual;

    @NonNull
    public final TextView tvdias;

    @NonNull
    public final TextView tvestado;

    @NonNull
    public final TextView tvfecha;

    @NonNull
    public final TextView tvffin;

    @NonNull
    public final TextView tvfini;

    @NonNull
    public final TextView tvidreg;

    @NonNull
    public final TextView txdia;

    @NonNull
    public final TextView txdiafrom;

    @NonNull
    public final TextView txdiato;

    @NonNull
    public final TextView txestado;

    @NonNull
    public final TextView txidReg;

    /**
     * Private so that every instance goes through bind, which has already checked that none of
     * these views is null.
     */
    private ListasolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etfactual,
            @NonNull TextView tvdias, @NonNull TextView tvestado, @NonNull TextView tvfecha,
            @NonNull TextView tvffin, @NonNull TextView tvfini, @NonNull TextView tvidreg,
            @NonNull TextView txdia, @NonNull TextView txdiafrom, @NonNull TextView txdiato,
            @NonNull TextView txestado, @NonNull TextView txidReg) {
        this.rootView = rootView;
        this.etfactual = etfactual;
        this.tvdias = tvdias;
        this.tvestado = tvestado;
        this.tvfecha = tvfecha;
        this.tvffin = tvffin;
        this.tvfini = tvfini;
        this.tvidreg = tvidreg;
        this.txdia = txdia;
        this.txdiafrom = txdiafrom;
        this.txdiato = txdiato;
        this.txestado = txestado;
        this.txidReg = txidReg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the layout's root gets no layout params from a container and is attached
     * nowhere, so the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static ListasolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the root is then added with
     * parent.addView.
     */
    @NonNull
    public static ListasolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching makes inflate return the layout's own root instead of
        // parent, and bind needs that root; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.listasol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry all twelve ids.
     */
    @NonNull
    public static ListasolBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a null result that breaks out of the block
        // leaves id naming the missing view. For example, if etfactual and tvdias are found but
        // tvestado is not, id is R.id.tvestado when control reaches the throw.
        missingId: {
            id = R.id.etfactual;
            TextView etfactual = ViewBindings.findChildViewById(rootView, id);
            if (etfactual == null) {
                break missingId;
            }

            id = R.id.tvdias;
            TextView tvdias = ViewBindings.findChildViewById(rootView, id);
            if (tvdias == null) {
                break missingId;
            }

            id = R.id.tvestado;
            TextView tvestado = ViewBindings.findChildViewById(rootView, id);
            if (tvestado == null) {
                break missingId;
            }

            id = R.id.tvfecha;
            TextView tvfecha = ViewBindings.findChildViewById(rootView, id);
            if (tvfecha == null) {
                break missingId;
            }

            id = R.id.tvffin;
            TextView tvffin = ViewBindings.findChildViewById(rootView, id);
            if (tvffin == null) {
                break missingId;
            }

            id = R.id.tvfini;
            TextView tvfini = ViewBindings.findChildViewById(rootView, id);
            if (tvfini == null) {
                break missingId;
            }

            id = R.id.tvidreg;
            TextView tvidreg = ViewBindings.findChildViewById(rootView, id);
            if (tvidreg == null) {
                break missingId;
            }

            id = R.id.txdia;
            TextView txdia = ViewBindings.findChildViewById(rootView, id);
            if (txdia == null) {
                break missingId;
            }

            id = R.id.txdiafrom;
            TextView txdiafrom = ViewBindings.findChildViewById(rootView, id);
            if (txdiafrom == null) {
                break missingId;
            }

            id = R.id.txdiato;
            TextView txdiato = ViewBindings.findChildViewById(rootView, id);
            if (txdiato == null) {
                break missingId;
            }

            id = R.id.txestado;
            TextView txestado = ViewBindings.findChildViewById(rootView, id);
            if (txestado == null) {
                break missingId;
            }

            id = R.id.txidReg;
            TextView txidReg = ViewBindings.findChildViewById(rootView, id);
            if (txidReg == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; a root of another type fails here
            // with ClassCastException rather than the missing-view error.
            return new ListasolBinding((ConstraintLayout) rootView, etfactual, tvdias, tvestado,
                    tvfecha, tvffin, tvfini, tvidreg, txdia, txdiafrom, txdiato, txestado, txidReg);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
