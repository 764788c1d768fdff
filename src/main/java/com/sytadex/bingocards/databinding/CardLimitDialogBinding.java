/*
 * Wraps the card limit dialog's layout and resolves its three buttons and its message text once,
 * so dialog code uses fields instead of repeated lookups. A layout that lacks any of the four ids
 * fails in the constructor with a NullPointerException.
 */
package com.sytadex.bingocards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sytadex.bingocards.R;

/** View binding of layout/card_limit_dialog.xml. */
public final class CardLimitDialogBinding implements ViewBinding {
    private final View rootView;
    public final Button btnPlay;
    public final Button btnPurchase;
    public final Button btnUpgrade;
    public final TextView tvDialogMessage;

    private CardLimitDialogBinding(View rootView) {
        this.rootView = rootView;
        // Lookups run in field order, so the first missing id is the one named in the error.
        this.btnPlay = Bindings.require(rootView, R.id.btn_play);
        this.btnPurchase = Bindings.require(rootView, R.id.btn_purchase);
        this.btnUpgrade = Bindings.require(rootView, R.id.btn_upgrade);
        this.tvDialogMessage = Bindings.require(rootView, R.id.tv_dialog_message);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CardLimitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(Bindings.inflate(inflater, R.layout.card_limit_dialog, parent, attachToParent));
    }

    /**
     * Returns a new binding on each call, and nothing is cached per view.
     */
    public static CardLimitDialogBinding bind(View rootView) {
        return new CardLimitDialogBinding(rootView);
    }
}
