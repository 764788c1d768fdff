/*
 * Sends analytics to the optional TrackingClient in the public callback field, and sends nothing
 * while that field is null. reportEvent applies a one-operation "$add" property update keyed by
 * the event, while reportEventWithProps turns parameter/value pairs into a JSON object and tracks
 * it under the action key. onRestoreComplete and onShowInterstitial build on both: each tracks its
 * action with success and source properties. Restore also marks the user "Purchaser" when
 * successful, and an interstitial always adds to INTERSTITIALS_SHOWN.
 */
package app.analytics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import tracking.PropertyUpdate;
import tracking.TrackingClient;

public final class EventReporter {
    public TrackingClient callback;

    public final void reportEvent(AnalyticsEvent event) {
        PropertyUpdate update = new PropertyUpdate();
        update.addOperation(1, "$add", event.key);
        // The field is read once into a local so that the null check and the call see the same
        // client.
        TrackingClient callback = this.callback;
        if (callback != null) {
            callback.applyUpdate(update);
        }

    }

    public final void reportEventWithProps(AnalyticsAction action, Pair... params) {
        JSONObject props = new JSONObject();

        try {
            Pair[] array = params;
            int length = params.length;

            for(int i = 0; i < length; ++i) {
                Pair param = array[i];
                // Each pair's first element must be an AnalyticsParam; anything else throws
                // ClassCastException, which the catch below does not handle.
                props.put(((AnalyticsParam)param.getFirst()).key, param.getSecond());
            }
        } catch (JSONException e) {
            // A failed put stops the loop, but tracking still goes ahead with the properties added
            // so far.
            Log.e("Invalid JSON", e.getMessage() != null ? e.getMessage() : "");
        }

        TrackingClient callback = this.callback;
        if (callback != null) {
            callback.track(action.key, props);
        }

    }

    public final void onRestoreComplete(String source, boolean success) {
        // Rejects a null source up front with an exception, before anything is reported.
        Intrinsics.checkNotNullParameter(source, "source");
        AnalyticsAction action = AnalyticsAction.RESTORE_COMPLETE;
        AnalyticsParam successParam = AnalyticsParam.SUCCESS;
        // The flag is sent as the string "true" or "false", not as a JSON boolean.
        String successValue = String.valueOf(success);
        Pair successEntry = new Pair(successParam, successValue);
        AnalyticsParam sourceParam = AnalyticsParam.SOURCE;
        Pair sourceEntry = new Pair(sourceParam, source);
        this.reportEventWithProps(action, new Pair[]{successEntry, sourceEntry});
        if (success) {
            TrackingClient client = this.callback;
            if (client != null) {
                PropertyUpdate update = new PropertyUpdate();
                update.addOperation(true, "$set", "Purchaser");
                client.applyUpdate(update);
            }
        }

    }

    public final void onShowInterstitial(String source, boolean success) {
        AnalyticsAction action = AnalyticsAction.SHOW_INTERSTITIAL;
        AnalyticsParam successParam = AnalyticsParam.SUCCESS;
        String successValue = String.valueOf(success);
        Pair successEntry = new Pair(successParam, successValue);
        AnalyticsParam sourceParam = AnalyticsParam.SOURCE;
        Pair sourceEntry = new Pair(sourceParam, source);
        this.reportEventWithProps(action, new Pair[]{successEntry, sourceEntry});
        this.reportEvent(AnalyticsEvent.INTERSTITIALS_SHOWN);
    }
}
