/*
 * Inflates or wraps the game screen layout and resolves its six child views once, at construction,
 * so callers read them as plain fields. Both factory paths end in the private constructor, where
 * any missing id throws a NullPointerException naming that id.
 */
package com.sytadex.bingocards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.sytadex.bingocards.R;

/** View binding of layout/card_game_layout.xml. */
public final class CardGameLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivClose;
    public final ImageView ivRefresh;
    public final RecyclerView recyclerView;
    public final AdView adView;
    public final TextView tvDateCreation;
    public final TextView cardsText;

    private CardGameLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.ivClose = Bindings.require(rootView, R.id.iv_close);
        this.ivRefresh = Bindings.require(rootView, R.id.iv_refresh);
        this.recyclerView = Bindings.require(rootView, R.id.recycler_view);
        this.adView = Bindings.require(rootView, R.id.ad_view);
        this.tvDateCreation = Bindings.require(rootView, R.id.tv_date_creation);
        this.cardsText = Bindings.require(rootView, R.id.cards_text);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, the root is added to parent before the lookups run.
     */
    public static CardGameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(Bindings.inflate(inflater, R.layout.card_game_layout, parent, attachToParent));
    }

    /**
     * For a view already inflated elsewhere. The view must contain every id, or this throws.
     */
    public static CardGameLayoutBinding bind(View rootView) {
        return new CardGameLayoutBinding(rootView);
    }
}
