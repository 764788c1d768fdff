/*
 * Drives each reporting method once and compares the tracking client's recorded strings, in order,
 * with the exact expected text.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import app.base.ComponentImpl;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tracking.TrackingClient;

/** The app's EventReporter hands its reports to the shared tracking client. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @Test
    public void reportsReachTheTrackingClient() {
        EventReporter reporter = ComponentImpl.get().singletonComponent.eventReporterProvider.get();
        List<String> records = TrackingClient.getInstance().records;
        // The client is a process-wide instance, so earlier records are cleared to leave only this
        // test's output in the list.
        records.clear();

        reporter.reportEvent(AnalyticsEvent.QRS_SHOWN);
        reporter.reportEventWithProps(AnalyticsAction.SHOW_QR,
                new Pair<>(AnalyticsParam.MODE, "90"), new Pair<>(AnalyticsParam.CARDS, "3"));
        reporter.onRestoreComplete("menu", false);
        reporter.onRestoreComplete("playAlert", true);

        // The expected list shows that a successful restore adds a Purchaser property after its
        // event, while the failed one adds nothing. Props keep the order the pairs were given in.
        assertEquals(Arrays.asList(
                "{\"$add\":{\"QRs Shown\":1}}",
                "Show QR {\"Mode\":\"90\",\"Cards\":\"3\"}",
                "Restore Complete {\"Success\":\"false\",\"Source\":\"menu\"}",
                "Restore Complete {\"Success\":\"true\",\"Source\":\"playAlert\"}",
                "{\"$set\":{\"Purchaser\":true}}"), records);
    }
}
