// Stand-in for Play services' RemoteCall: kind 17 sends TelemetryData (argument) to the bound
// telemetry service as a one-way call 1.
package com.google.android.gms.common.api.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import telemetry.TelemetryServiceClient;
import telemetry.TelemetryServiceProxy;

public final class RemoteCall {
    public final int kind;
    public final Object argument;

    public RemoteCall(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Ignores kind; in Play services RemoteCall is an interface, and each API call supplies its
     * own accept.
     */
    public void accept(TelemetryServiceClient client, Task completion) {
        TelemetryServiceProxy service = client.service;
        Parcel data = service.obtainData();
        data.writeInt(1);
        ((TelemetryData) argument).writeToParcel(data, 0);
        try {
            service.transactOneway(1, data);
            completion.setResult(null);
        } catch (RemoteException e) {
            completion.setException(e);
        }
    }
}
