/*
 * Wraps one FirebaseAnalytics instance to log named events with a Bundle of parameters, and to
 * switch collection on or off as the user chooses.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends the game screens' events, and the user's collection consent, to the analytics backend. */
public class AnalyticsManager {
    private final FirebaseAnalytics backend;

    public AnalyticsManager(Context context) {
        backend = FirebaseAnalytics.getInstance(context);
    }

    public void reportEvent(EventKeys event, Bundle params) {
        // The event name sent is event.value, so CARD_GAME_OPEN_EVENT_KEY is logged as
        // "card_game_open".
        backend.logEvent(event.value, params);
    }

    public void userAllowsAnalyticsCollection() {
        backend.setAnalyticsCollectionEnabled(true);
    }

    public void userDeniesAnalyticsCollection() {
        backend.setAnalyticsCollectionEnabled(false);
    }
}
