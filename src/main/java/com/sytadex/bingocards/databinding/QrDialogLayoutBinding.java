/*
 * Binds the QR dialog's layout and exposes the download button, the close icon and the image view
 * for the code as fields resolved once, when the binding is built. Any missing id aborts
 * construction with a NullPointerException.
 */
package com.sytadex.bingocards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.sytadex.bingocards.R;

/** View binding of layout/qr_dialog_layout.xml. */
public final class QrDialogLayoutBinding implements ViewBinding {
    private final View rootView;
    public final Button btnDownload;
    public final ImageView ivClose;
    public final ImageView ivQr;

    private QrDialogLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.btnDownload = Bindings.require(rootView, R.id.btn_download);
        this.ivClose = Bindings.require(rootView, R.id.iv_close);
        this.ivQr = Bindings.require(rootView, R.id.iv_qr);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent may be null when not attaching. The root then gets no layout params from it.
     */
    public static QrDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(Bindings.inflate(inflater, R.layout.qr_dialog_layout, parent, attachToParent));
    }

    public static QrDialogLayoutBinding bind(View rootView) {
        return new QrDialogLayoutBinding(rootView);
    }
}
