/*
 * Sends TelemetryData through TelemetryClient to a Binder registered with Robolectric's shadow
 * application as the telemetry service, and checks ConnectionTracker's bind and unbind
 * bookkeeping. send registers the service, starts one send and drains the main looper. The task
 * must be pending before the drain and complete after it, with no connection left bound. Outcomes
 * cover no service, a service offering the needed feature, and one offering an older version of
 * it.
 */
package parcel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import app.connection.ConnectionTracker;
import app.services.client.*;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.*;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.tasks.Task;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import telemetry.TelemetryClient;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    /**
     * Interface token that each transaction must carry. enforceInterface throws if the caller
     * wrote a different one.
     */
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    final Application app = RuntimeEnvironment.getApplication();

    /** The telemetry service: answers transaction 2 with the features it offers and records call 1. */
    static final class TelemetryService extends Binder {
        final Feature[] offered;
        int flags = -1;
        TelemetryData received;

        TelemetryService(Feature... offered) {
            this.offered = offered;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            // Transaction 2 replies with a ConnectionInfo listing the offered features. In
            // transaction 1 a leading 1 means a TelemetryData follows, and the call's flags are
            // kept so the test can check they were one-way.
            if (code == 2) {
                new ConnectionInfo(null, offered, 0, null).writeToParcel(reply, 0);
            } else if (code == 1 && data.readInt() == 1) {
                this.flags = flags;
                received = TelemetryData.CREATOR.createFromParcel(data);
            }
            return true;
        }
    }

    Task send(TelemetryService service, TelemetryData data) {
        if (service != null) {
            // The service is registered only when one is given. With null the bind finds nothing,
            // and the task fails with status 17.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms"),
                    new ComponentName("com.google.android.gms", "TelemetryService"), service);
        }
        Task task = new TelemetryClient(app).sendTelemetryData(data);
        // The send completes only after the main looper runs, so the task is still pending right
        // after the call.
        assertFalse(task.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        // Whatever the outcome, no service connection may remain bound once the task has
        // completed.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        return task;
    }

    @Test
    public void telemetryGoesToTheBoundServiceOrTheTaskFails() {
        // The payload is code 7 with one MethodInvocation whose last field is 5, and the service
        // must decode both.
        TelemetryData data = new TelemetryData(7, new ArrayList<>(List.of(new MethodInvocation(1, 0, 0, 2L, 3L, null, null, 0, 5))));
        Exception unbound = send(null, data).getException();
        assertTrue(unbound instanceof StatusException);
        assertEquals("17: API not connected", unbound.getMessage());

        TelemetryService service = new TelemetryService(new Feature(1, -1L, "CLIENT_TELEMETRY"));
        assertTrue(send(service, data).isSuccessful());
        // The telemetry call is sent one-way, so the client waits for no reply.
        assertEquals(Binder.FLAG_ONEWAY, service.flags);
        assertEquals(7, service.received.code);
        assertEquals(5, ((MethodInvocation) service.received.entries.get(0)).lastCode);

        // This service offers CLIENT_TELEMETRY at version 0 where 1 is required. The task
        // therefore fails with the name and required version.
        Exception missing = send(new TelemetryService(new Feature(0, -1L, "CLIENT_TELEMETRY")), data).getException();
        assertTrue(missing instanceof MissingFeatureException);
        assertEquals("Missing CLIENT_TELEMETRY/1", missing.getMessage());
    }

    @Test
    public void exceptionMessagesAndDefaultSettings() {
        // The message is the status code, a colon and a space, then the text. When the text is
        // null, nothing follows the space.
        assertEquals("8: x", new StatusException(new Status(0, 8, "x", null, null)).getMessage());
        assertEquals("8: ", new StatusException(new Status(0, 8, null, null, null)).getMessage());
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
        assertNotNull(MainThreadHelper.DEFAULT.handler);
    }

    /**
     * Keeps the binder it was connected to, so a test can check which service arrived.
     */
    static final class Connection implements ServiceConnection {
        IBinder bound;

        public void onServiceConnected(ComponentName name, IBinder service) { bound = service; }

        public void onServiceDisconnected(ComponentName name) { }
    }

    @Test
    public void trackerBindsAndUnbindsAndRefusesAStoppedPackage() {
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        // getInstance returns one shared tracker.
        assertSame(tracker, ConnectionTracker.getInstance());
        ComponentName component = new ComponentName("org.example", "org.example.Service");
        Binder binder = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
        Intent intent = new Intent().setComponent(component);

        Connection tracked = new Connection();
        assertTrue(tracker.bindService(app, intent, tracked, Context.BIND_AUTO_CREATE));
        // boundConnections holds connections bound through bindService until unbindService removes
        // them. The shadow application then lists the connection as unbound.
        assertTrue(tracker.boundConnections.containsKey(tracked));
        tracker.unbindService(app, tracked);
        assertFalse(tracker.boundConnections.containsKey(tracked));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(tracked));

        Connection withExecutor = new Connection();
        // With an executor, onServiceConnected arrives once the looper runs, and Runnable::run
        // executes it inline.
        assertTrue(tracker.bindServiceInternal(app, "caller", intent, withExecutor, 1, Runnable::run));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, withExecutor.bound);

        // A connection of this type binds but is never entered in boundConnections. Unbinding it,
        // or a connection that was never bound, while the shadow throws IllegalArgumentException
        // must not raise an exception in the test.
        l0_2 untracked = new l0_2();
        assertTrue(tracker.bindService(app, intent, untracked, 1));
        assertFalse(tracker.boundConnections.containsKey(untracked));
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindService(app, untracked);
        tracker.unbindService(app, new Connection());

        // For an unbindable component, bindService returns false and tracks nothing.
        shadowOf(app).declareComponentUnbindable(component);
        Connection refused = new Connection();
        assertFalse(tracker.bindService(app, intent, refused, 1));
        assertFalse(tracker.boundConnections.containsKey(refused));

        // A package flagged STOPPED is refused, and the tracker logs the attempt under its tag.
        shadowOf(app.getPackageManager()).addPackage("org.stopped");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("org.stopped").applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        assertFalse(tracker.bindService(app, new Intent().setClassName("org.stopped", "S"), new Connection(), 1));
        assertTrue(ShadowLog.getLogsForTag("ConnectionTracker").stream()
                .anyMatch(log -> log.msg.equals("Attempted to bind to a service in a STOPPED package.")));
    }
}
