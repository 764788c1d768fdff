/*
 * Shows a loading dialog with a transparent, untitled window and drives it from a handler on the
 * main looper. onCreateView inflates the layout, wraps it in the binding, clears the window
 * background and title, and copies the first four ids of the loading_images array into
 * resourceIds. onResume posts a LoadingAnimation built with this dialog for 500 ms later, and
 * onPause cancels all pending handler work and dismisses, so the dialog does not stay open across
 * a pause.
 */
package app.qrdialog;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.measurement.o3_2;
import com.sytadex.bingocards.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    public o3_2 binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int frameIndex;
    /**
     * Filled in onCreateView with four drawable resource ids in array order; an index past the
     * array's end yields 0 from getResourceId, and the list is never cleared, so each further
     * onCreateView call appends four more.
     */
    public final ArrayList resourceIds = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.loading_dialog, viewGroup, false);
        int i = R.id.iv_loading;
        // The layout must contain iv_loading; without it, onCreateView throws a NullPointerException
        // naming that id.
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_loading);
        if (imageView != null) {
            this.binding = new o3_2((LinearLayout) inflate, 13, imageView);
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Only the layout's own content is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    // Window.requestFeature must run before content is added to the window;
                    // calling it here, before onCreateView returns its view, keeps to that order.
                    window2.requestFeature(Window.FEATURE_NO_TITLE);
                }
            }
            TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.loading_images);
            for (int index = 0; index < 4; index++) {
                this.resourceIds.add(Integer.valueOf(obtainTypedArray.getResourceId(index, 0)));
            }
            // Recycling releases the TypedArray once the ids are copied out, so it must not be
            // read after this.
            obtainTypedArray.recycle();
            o3_2 currentBinding = this.binding;
            if (currentBinding != null) {
                LinearLayout root = (LinearLayout) currentBinding.w;
                return root;
            }
            // Reached only if binding were null, which cannot happen right after the assignment
            // above; the helper always throws, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes every pending callback, including the delayed task posted in onResume, before
        // dismiss runs.
        this.handler.removeCallbacksAndMessages(null);
        dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The task runs 500 ms later on the main looper unless onPause removes it first.
        this.handler.postDelayed(new LoadingAnimation(this), 500L);
    }
}
