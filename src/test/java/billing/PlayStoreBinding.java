/*
 * Registers a fresh PlayStoreBilling as the service Robolectric returns when the app binds the
 * billing intent, and pumps the main looper until callbacks posted from other threads have
 * arrived.
 */
package billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.android.vending.billing.PlayStoreBilling;
import java.util.function.BooleanSupplier;

/** Test setup: the Play Store stand-in bound as the billing service, and waiting for the billing thread's answers. */
public final class PlayStoreBinding {
    /** Binds a new, empty stand-in; do it before the app configures Purchases. */
    public static PlayStoreBilling bind(Application app) {
        PlayStoreBilling store = new PlayStoreBilling(app);
        // The intent must carry the same action and package as the client's bind request, or
        // bindService finds no service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", PlayStoreBilling.class.getName()), store);
        return store;
    }

    /** Idles the main looper until done holds (at most 5 s): billing answers are posted from another thread. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idling plus a 10 ms sleep bound the wait at about five seconds; timing out
        // does not throw, so the caller's assertions report it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs anything posted in the round that made done true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
