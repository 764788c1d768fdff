/*
 * Binds the regenerate dialog's layout. Three buttons, a title and a message are looked up by id
 * once, when the binding is built. Either factory ends in the same checked constructor, and
 * getRoot returns the view it was given.
 */
package com.sytadex.bingocards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sytadex.bingocards.R;

/** View binding of layout/card_regenerate_dialog.xml. */
public final class CardRegenerateDialogBinding implements ViewBinding {
    private final View rootView;
    public final Button btnCancel;
    public final Button btnContinue;
    public final Button btnRegenerate;
    public final TextView tvRegenerateMessage;
    public final TextView tvRegenerateTitle;

    private CardRegenerateDialogBinding(View rootView) {
        this.rootView = rootView;
        // Each id must resolve somewhere under the root. The first unresolved id throws and stops
        // the binding.
        this.btnCancel = Bindings.require(rootView, R.id.btn_cancel);
        this.btnContinue = Bindings.require(rootView, R.id.btn_continue);
        this.btnRegenerate = Bindings.require(rootView, R.id.btn_regenerate);
        this.tvRegenerateMessage = Bindings.require(rootView, R.id.tv_regenerate_message);
        this.tvRegenerateTitle = Bindings.require(rootView, R.id.tv_regenerate_title);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added to it directly.
     */
    public static CardRegenerateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(Bindings.inflate(inflater, R.layout.card_regenerate_dialog, parent, attachToParent));
    }

    public static CardRegenerateDialogBinding bind(View rootView) {
        return new CardRegenerateDialogBinding(rootView);
    }
}
