/*
 * Shows an exit confirmation as a DialogFragment. It inflates card_exit_dialog, finds the cancel
 * and exit buttons, makes the dialog window transparent with no title, and gives each button an
 * ExitDialogClickListener. The exit button gets code 0 and the cancel button gets code 1. If
 * either button is missing, it throws with that view's resource name.
 */
package com.lanlefen.bingo.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.sytadex.bingocards.R;

import app.qrdialog.ExitDialogClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class CardExitDialog extends DialogFragment {

	public static final int DEFAULT_INDEX = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.card_exit_dialog, container, false);
		// index records the ID currently being looked up, so the error at the end names whichever
		// button was missing first.
		int index = R.id.btn_cancel;
		Button buttonCancel =
			ViewBindings.findChildViewById(view, R.id.btn_cancel);
		if (buttonCancel != null) {
			index = R.id.btn_exit;
			Button buttonExit = ViewBindings.findChildViewById(view, R.id.btn_exit);
			if (buttonExit != null) {
				LinearLayout root = (LinearLayout) view;
				if (getDialog() != null) {
					Window window = getDialog().getWindow();
					// Only the layout itself shows and not the window background.
					if (window != null)
						window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}
				if (getDialog() != null) {
					Window window = getDialog().getWindow();
					// Android accepts requestFeature only before the window content is set.
					if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
				}
				// The second argument tells the shared listener class which button was pressed: 0
				// for exit and 1 for cancel.
				buttonExit.setOnClickListener(new ExitDialogClickListener(this, 0));
				buttonCancel.setOnClickListener(new ExitDialogClickListener(this, 1));
				Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
				return root;
			}
		}
		// This is reached only when a button lookup returned null; index still holds the ID of
		// that button.
		String res = view.getResources().getResourceName(index);
		throw new NullPointerException("Missing required view with ID: ".concat(res));
	}

}
