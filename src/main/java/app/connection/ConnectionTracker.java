/*
 * Keeps a process-wide singleton that binds and unbinds Android services and records the
 * connections it bound in a concurrent map, with each connection as both key and value. Binding
 * first refuses targets whose package is flagged as stopped. It then records the connection, binds
 * with an executor on API 29+ when one is given or with Context.bindService otherwise, and drops
 * the record if binding fails or throws. Unbinding uses the recorded entry and clears it even on
 * error. Connections of type l0_2 skip the map on both paths.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.binding.ServiceBinder;
import app.checks.Preconditions;

import com.google.android.gms.common.internal.l0_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Tracks the service connections bound through it so that they can be unbound safely.
 */
public final class ConnectionTracker {
    public static volatile ConnectionTracker instance = null;
    public static final Object LOCK = new Object();
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built tracker,
     * and the lock ensures only one is created.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        // Untracked connections and l0_2 ones are unbound directly, and the listed exceptions are
        // swallowed.
        if (connection instanceof l0_2
                || !this.boundConnections.containsKey(connection)) {
            try {
                context.unbindService(connection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        try {
            ServiceConnection trueConnection = (ServiceConnection)
                    this.boundConnections.get(connection);
            context.unbindService(trueConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // Ignored: the connection may no longer be bound
        } finally {
            // Removal in finally clears the record even when unbinding throws, so the map does not
            // keep a connection after an unbind attempt.
            this.boundConnections.remove(connection);
        }
    }

    /**
     * componentName only feeds the duplicate-binding log message; bindService passes the caller's
     * class name here.
     */
    public final boolean bindServiceInternal(Context context, String componentName, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();

        boolean useService = false;

        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Refuses to bind when the target package's ApplicationInfo flags have this bit
                // set, which the code logs as a stopped package; an intent without an explicit
                // component skips the check.
                if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ex) {
                // Unknown package: try to bind anyway
            }
        }

        if (!(connection instanceof l0_2)) {
            // putIfAbsent stores the connection as its own value, so a second bind with the same
            // object leaves the first entry in place.
            ServiceConnection existingConnection = (ServiceConnection) this.boundConnections.putIfAbsent(connection, connection);

            if (existingConnection != null && connection != existingConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, componentName, intent.getAction()));
            }
            boolean bound;
            try {
                // The executor is used only on API 29 and above; otherwise it is ignored and the
                // plain bindService overload runs.
                useService = Build.VERSION.SDK_INT >= 29 && executor != null;

                if (useService) {
                    bound = ServiceBinder.bindWithExecutor(flags, context, intent, connection, executor);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable th) {
                // The two-argument remove deletes the entry only if it still maps to this
                // connection, then the original error is rethrown.
                this.boundConnections.remove(connection, connection);
                throw th;
            }
            if (!bound) {
                // A refused bind leaves nothing recorded, so a later unbindService treats the
                // connection as untracked.
                this.boundConnections.remove(connection, connection);
                return false;
            }
            return bound;
        } else if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return ServiceBinder.bindWithExecutor(flags, context, intent, connection, executor);
        } else {
            return context.bindService(intent, connection, flags);
        }
    }
}
