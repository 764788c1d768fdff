/*
 * Handles taps on the menu buttons, with one listener per button distinguished by an action code.
 * Codes 0 and 1 print cards, 2 reports an analytics event and opens the download link, and 3 logs
 * and opens a share chooser. Code 4 starts a purchase, and any other value restores purchases.
 * Each branch first checks, through Kotlin's runtime, that the fragment is not null.
 */
package app.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParam;
import app.analytics.EventReporter;
import app.logging.Analytics;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.lanlefen.bingo.ui.menu.MenuFragment;
import com.sytadex.bingocards.R;

/** OnClickListener for buttons in the menu */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 4 fall through to restoring purchases.
     */
    public final int actionType;
    public final MenuFragment fragment;
    public MenuClickListener(MenuFragment menuFragment, int i) {
        this.actionType = i;
        this.fragment = menuFragment;
    }
    @Override public final void onClick(View view) {
        int actionType = this.actionType;
        MenuFragment fragment = this.fragment;
        switch (actionType) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.printCards();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.printCards();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventReporter eventReporter =
                        fragment.getViewModel().analytics;
                AnalyticsAction breakEvent = AnalyticsAction.BINGO_APP;
                Pair p = new Pair(AnalyticsParam.SOURCE, "menu");
                eventReporter.reportEventWithProps(breakEvent, new Pair[]{p});

                // The link comes from a string resource and is opened by whichever app handles
                // ACTION_VIEW for it.
                String string = fragment.getString(R.string.download_bingo_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(string));
                fragment.startActivity(i);
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getAnalytics();
                Analytics.getInstance().logEvent("Share App", null);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is the share message and the link separated by one space.
                String concat = fragment.getString(R.string.share_app_text) + " " + fragment.getString(R.string.share_app_link);
                intent.putExtra(Intent.EXTRA_TEXT, concat);
                intent.setType("text/plain");
                // createChooser lets the user pick the app that receives the plain text.
                fragment.startActivity(Intent.createChooser(intent, null));
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The source is stored on the fragment before reporting, so purchase code that
                // runs afterwards can read it from the field.
                fragment.purchaseSource = "menu";
                EventReporter analytics2 = fragment.getAnalytics();
                String str = fragment.purchaseSource;
                Intrinsics.checkNotNullParameter(str, "source");
                AnalyticsAction breakEvent2 = AnalyticsAction.PURCHASE_START;
                Pair source = new Pair(AnalyticsParam.SOURCE, str);
                analytics2.reportEventWithProps(breakEvent2, new Pair[]{source});
                // The PURCHASE_START event is reported before the licence check starts.
                fragment.checkProLicence();
            }
            default -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reached for code 5 and for any other unmatched value.
                fragment.restorePurchases(false, "menu", true);
            }
        }
    }
}
