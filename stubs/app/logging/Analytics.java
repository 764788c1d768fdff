// Stand-in for the analytics logging facade the menu's share action calls; it hands every event
// to the shared tracking client.
package app.logging;

import org.json.JSONObject;

import tracking.TrackingClient;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event, JSONObject props) {
        TrackingClient.getInstance().track(event, props);
    }
}
