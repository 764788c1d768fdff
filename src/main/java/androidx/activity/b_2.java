package androidx.activity;

import android.widget.ImageView;

import app.qrdialog.LoadingDialog;

/**
 * The loading dialog's animation tick (R8 merged runnables under this name; kind 8 is the only one used):
 * shows the next of the dialog's loading images and runs again 500 ms later, until onPause removes it.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        LoadingDialog dialog = (LoadingDialog) target;
        int id = (Integer) dialog.resourceIds.get(dialog.pendingCount++ % dialog.resourceIds.size());
        ((ImageView) dialog.binding.x).setImageResource(id);
        dialog.handler.postDelayed(this, 500L);
    }
}
