/*
 * Wraps a Play-services GoogleApi client for the client-telemetry service: the static block builds
 * the shared API descriptor once, the constructor binds each client to it with default logging
 * options, and sendTelemetryData packs the data into a task call whose outcome comes back as a
 * Task.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    /** The Play-services feature that telemetry calls require. */
    private static final Feature CLIENT_TELEMETRY = new Feature(1, -1L, "CLIENT_TELEMETRY");

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        TelemetryCallbacks callbacks = new TelemetryCallbacks(0);
        Api api = new Api("ClientTelemetry.API", callbacks, clientKey);
        API = api;
    }

    public TelemetryClient(Context context) {
        // Every instance shares the one API descriptor built in the static block, together with
        // the default main-thread helper.
        super(context, API, TelemetryLoggingOptions.DEFAULT, app.services.client.MainThreadHelper.DEFAULT);
    }

    /**
     * A fresh builder is made on each call, so separate sends share no builder state.
     */
    public final Task sendTelemetryData(com.google.android.gms.common.internal.TelemetryData telemetryData) {
        TaskApiCall builder = new TaskApiCall(0);
        builder.features = new Feature[]{CLIENT_TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        // telemetryData is wrapped in RemoteCall with code 17.
        builder.remoteCall = new RemoteCall(17, telemetryData);
        // The settings made on builder are copied into a second TaskApiCall, which is passed to doCall with 2.
        return doCall(2, new TaskApiCall(builder, (Feature[]) builder.features, builder.autoResolveMissingFeatures, builder.methodKey));
    }
}
