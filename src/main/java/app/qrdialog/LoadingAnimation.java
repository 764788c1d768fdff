/*
 * Cycles the loading dialog's images by reading and advancing the dialog's own frameIndex, then
 * reposts itself on the dialog's handler.
 */
package app.qrdialog;

import android.widget.ImageView;

/**
 * The loading dialog's animation tick: shows the next of the dialog's loading images and runs again
 * 500 ms later, until onPause removes it.
 */
public final class LoadingAnimation implements Runnable {
    public final LoadingDialog dialog;

    public LoadingAnimation(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // With three ids, frameIndex values 0, 1, 2, 3 pick ids 0, 1, 2, 0; an empty list throws
        // ArithmeticException.
        int id = (Integer) dialog.resourceIds.get(dialog.frameIndex++ % dialog.resourceIds.size());
        ((ImageView) dialog.binding.x).setImageResource(id);
        dialog.handler.postDelayed(this, 500L);
    }
}
