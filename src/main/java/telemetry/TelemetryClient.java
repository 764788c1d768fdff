package telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.ads.e_2;

import f4.q_2;

import app.services.client.f_2;

import billing.task.h_2;

public final class TelemetryClient extends f_2 {
    /**
     * Built once in the static block under the name "ClientTelemetry.API" and shared by every
     * TelemetryClient.
     */
    public static final androidx.activity.result.d_2 API;

    /** The Play-services feature that telemetry calls require. */
    private static final Feature CLIENT_TELEMETRY = new Feature(1, -1L, "CLIENT_TELEMETRY");

    static {
        e_2 clientBuilder = new e_2(6);
        TelemetryCallbacks callbacks = new TelemetryCallbacks(0);
        androidx.activity.result.d_2 api = new androidx.activity.result.d_2("ClientTelemetry.API", callbacks, clientBuilder);
        API = api;
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryLoggingOptions.DEFAULT, app.services.client.MainThreadHelper.DEFAULT);
    }

    public final q_2 sendTelemetryData(com.google.android.gms.common.internal.TelemetryData telemetryData) {
        h_2 builder = new h_2(0);
        builder.e = new Feature[]{CLIENT_TELEMETRY};
        builder.b = false;
        // telemetryData is wrapped in c.b_2 with code 17.
        builder.d = new c.b_2(17, telemetryData);
        // The settings made on builder are copied into a second h_2, which is passed to c with 2.
        return c(2, new h_2(builder, (Feature[]) builder.e, builder.b, builder.c));
    }
}
