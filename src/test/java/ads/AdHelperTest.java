/*
 * Checks that each resume of the menu issues one interstitial request, by counting the AdHelper
 * failure lines that Robolectric logs.
 */
package ads;

import static org.junit.Assert.assertEquals;

import com.lanlefen.bingo.BingoActivity;
import com.sytadex.bingocards.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The menu requests an interstitial through AdHelper on every resume; with no ad backend it fails. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private static long failedLoads(String unitId) {
        // Idles the main looper first, so queued load callbacks have logged before the count.
        ShadowLooper.idleMainLooper();
        // Counts are cumulative: ShadowLog keeps every line since the test started, so the
        // expected totals rise and never reset.
        return ShadowLog.getLogsForTag("AdHelper").stream()
                .filter(log -> log.msg.equals("Interstitial " + unitId + " not loaded: 3 No ad config.")).count();
    }

    @Test
    public void menuRequestsAnInterstitialOnResume() {
        ActivityController<BingoActivity> controller = Robolectric.buildActivity(BingoActivity.class).setup();
        String unitId = controller.get().getString(R.string.interstitial_unit_id);
        // setup runs create, start and resume, which gives the first request.
        assertEquals(1, failedLoads(unitId));
        controller.pause().resume();
        assertEquals(2, failedLoads(unitId));
    }
}
