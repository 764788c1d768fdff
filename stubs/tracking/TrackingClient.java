// Stand-in for the product-analytics client (a hosted event-tracking backend, not served here).
// One shared instance records every tracked event and profile update in order and logs it.
package tracking;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class TrackingClient {
    private static final TrackingClient INSTANCE = new TrackingClient();

    /** "event {props}" for track, "{op:{property:value}}" for applyUpdate, in call order. */
    public final List<String> records = Collections.synchronizedList(new ArrayList<>());

    public static TrackingClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only records and logs the event; nothing reaches a backend, unlike the hosted client.
     */
    public void track(String event, JSONObject props) {
        record(props == null ? event : event + " " + props);
    }

    public void applyUpdate(PropertyUpdate update) {
        record(update.toString());
    }

    private void record(String entry) {
        records.add(entry);
        Log.i("TrackingClient", entry);
    }
}
