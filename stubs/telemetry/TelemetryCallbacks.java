// Stand-in for Play services' client builder of the telemetry API: builds the client that binds
// the telemetry service.
package telemetry;

import android.content.Context;

public final class TelemetryCallbacks {
    public final int kind;

    public TelemetryCallbacks(int kind) {
        this.kind = kind;
    }

    public TelemetryServiceClient buildClient(Context context, Runnable onConnected) {
        return new TelemetryServiceClient(context, onConnected);
    }
}
