package app.qrdialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlefen.bingo.ui.dialogs.QRCodeDialog;
import com.sytadex.bingocards.R;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParam;
import app.analytics.EventReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 calls V on the dialog. Any other type reports an analytics event and then opens the
 * download link.
 */
public final class QRCodeClickListener implements View.OnClickListener {
    public final int type;
    public final QRCodeDialog dialog;

    public QRCodeClickListener(QRCodeDialog qRCodeDialog, int i) {
        this.type = i;
        this.dialog = qRCodeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                // injectedHelper must be set before a non-zero click. If it is null, an
                // UninitializedPropertyAccessException naming "analytics" is thrown, so no link opens.
                EventReporter eventReporter = this.dialog.injectedHelper;
                if (eventReporter != null) {
                    // The event is reported before the intent is built, tagged with source "qr".
                    eventReporter.reportEventWithProps(AnalyticsAction.BINGO_APP, new kotlin.Pair[]{new kotlin.Pair(AnalyticsParam.SOURCE, "qr")});
                    String q = this.dialog.getString(R.string.download_bingo_link);
                    // An ACTION_VIEW intent whose data is the download_bingo_link string, handed
                    // to startActivity.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(q));
                    this.dialog.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }
}
