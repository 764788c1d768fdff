// Stand-in for Play services' GoogleApi: runs an API call on a freshly bound client of its Api on
// the main looper and reports the outcome through a Task.
package app.services.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.d_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import billing.task.h_2;
import f4.q_2;
import com.google.android.gms.common.Feature;
import telemetry.TelemetryServiceClient;

public class f_2 {
    public final Context context;
    public final d_2 api;
    public final TelemetryLoggingOptions options;
    public final MainThreadHelper settings;

    public f_2(Context context, d_2 api, TelemetryLoggingOptions options, MainThreadHelper settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** method: 0 read, 1 write, 2 best-effort write; every call here runs the same way. */
    protected q_2 c(int method, h_2 call) {
        q_2 task = new q_2();
        TelemetryServiceClient[] client = new TelemetryServiceClient[1];
        client[0] = api.builder.buildClient(context, () -> run(client[0], call, task));
        new Handler(Looper.getMainLooper()).post(() -> client[0].getRemoteService(null, client[0].getScopes()));
        return task;
    }

    private void run(TelemetryServiceClient client, h_2 call, q_2 task) {
        try {
            if (client.service == null) {
                task.setException(settings.handler.getException(new Status(0, 17, "API not connected", null, null)));
                return;
            }
            for (Object feature : (Object[]) call.e) {
                if (!client.hasFeature((Feature) feature)) {
                    task.setException(new MissingFeatureException((Feature) feature));
                    return;
                }
            }
            ((c.b_2) call.d).accept(client, task);
        } finally {
            client.disconnect();
        }
    }
}
