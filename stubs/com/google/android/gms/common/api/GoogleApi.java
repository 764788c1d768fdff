// Stand-in for Play services' GoogleApi: runs an API call on a freshly bound client of its Api on
// the main looper and reports the outcome through a Task.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import app.services.client.MainThreadHelper;
import app.services.client.MissingFeatureException;
import telemetry.TelemetryServiceClient;

public class GoogleApi {
    public final Context context;
    public final Api api;
    public final TelemetryLoggingOptions options;
    public final MainThreadHelper settings;

    public GoogleApi(Context context, Api api, TelemetryLoggingOptions options, MainThreadHelper settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** method: 0 read, 1 write, 2 best-effort write; every call here runs the same way. */
    protected Task doCall(int method, TaskApiCall call) {
        Task task = new Task();
        TelemetryServiceClient[] client = new TelemetryServiceClient[1];
        client[0] = api.builder.buildClient(context, () -> run(client[0], call, task));
        new Handler(Looper.getMainLooper()).post(() -> client[0].getRemoteService(null, client[0].getScopes()));
        return task;
    }

    private void run(TelemetryServiceClient client, TaskApiCall call, Task task) {
        try {
            if (client.service == null) {
                task.setException(settings.handler.getException(new Status(0, 17, "API not connected", null, null)));
                return;
            }
            for (Object feature : (Object[]) call.features) {
                if (!client.hasFeature((Feature) feature)) {
                    task.setException(new MissingFeatureException((Feature) feature));
                    return;
                }
            }
            ((RemoteCall) call.remoteCall).accept(client, task);
        } finally {
            // Drops the connection after every call, so each doCall binds anew; in Play services
            // GoogleApiManager keeps one connected client per API and reuses it.
            client.disconnect();
        }
    }
}
