// Stand-in for Play services' telemetry client: binds the telemetry service through
// ConnectionTracker, wraps its binder in TelemetryServiceProxy and asks it for the features it
// offers (transaction 2 answers with a ConnectionInfo record).
package telemetry;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Collections;
import java.util.Set;

import app.connection.ConnectionTracker;
import app.services.client.ConnectionClient;

public final class TelemetryServiceClient implements ConnectionClient, ServiceConnection {
    public static final String ACTION = "com.google.android.gms.common.telemetry.service.START";
    public static final int GET_CONNECTION_INFO = 2;
    public final Context context;
    /** Runs once the bind has ended, connected or not. */
    public final Runnable onConnected;
    public TelemetryServiceProxy service;
    public Feature[] features = new Feature[0];

    public TelemetryServiceClient(Context context, Runnable onConnected) {
        this.context = context;
        this.onConnected = onConnected;
    }

    @Override
    public Set getScopes() {
        return Collections.emptySet();
    }

    @Override
    public void disconnect() {
        service = null;
        ConnectionTracker.getInstance().unbindService(context, this);
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }

    @Override
    public int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public void getRemoteService(IAccountAccessor accessor, Set scopes) {
        Intent intent = new Intent(ACTION).setPackage("com.google.android.gms");
        if (!ConnectionTracker.getInstance().bindService(context, intent, this, Context.BIND_AUTO_CREATE)) {
            onConnected.run();
        }
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder != null) {
            service = new TelemetryServiceProxy(binder);
            Parcel data = service.obtainData();
            Parcel reply = Parcel.obtain();
            try {
                if (binder.transact(GET_CONNECTION_INFO, data, reply, 0) && reply.dataAvail() > 0) {
                    Feature[] offered = ConnectionInfo.CREATOR.createFromParcel(reply).features;
                    if (offered != null) features = offered;
                }
            } catch (RemoteException e) {
                // No answer: the service offers no features.
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
        onConnected.run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public boolean hasFeature(Feature needed) {
        for (Feature feature : features) {
            if (feature.name.equals(needed.name) && feature.getVersion() >= needed.getVersion()) return true;
        }
        return false;
    }
}
