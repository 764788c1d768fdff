// Stand-in for Play services' binding helper: binds a service with an executor (API 29+).
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static boolean bindWithExecutor(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
