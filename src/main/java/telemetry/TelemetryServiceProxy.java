/*
 * A binder proxy that hands its IBinder and the client-telemetry interface name, with 0, to its
 * base class.
 */
package telemetry;

import android.os.IBinder;

public final class TelemetryServiceProxy extends z3.BaseProxy {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
