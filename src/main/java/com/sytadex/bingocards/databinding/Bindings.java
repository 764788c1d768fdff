/*
 * Helpers that every binding class uses to inflate its layout and look up required children by id.
 */
package com.sytadex.bingocards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

/** Shared steps of the view bindings below, as the view-binding generator writes them into each class. */
final class Bindings {
    private Bindings() {
    }

    static View inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params still come from parent, then adds the view
        // itself when asked. In that case parent must be non-null.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }

    static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
