// Stand-in for Play services' Api (name, client builder, client key).
package androidx.activity.result;

import com.google.android.gms.internal.ads.e_2;

import telemetry.TelemetryCallbacks;

public final class d_2 {
    public final String name;
    public final TelemetryCallbacks builder;
    public final e_2 key;

    public d_2(String name, TelemetryCallbacks builder, e_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
