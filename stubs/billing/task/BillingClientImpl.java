// Stand-in for Play Billing's BillingClientImpl (com.android.billingclient:billing): binds the Play Store's billing
// service, learns which billing APIs it supports and runs each operation as a BillingTask on its own thread.
package billing.task;

import acknowledge.AcknowledgeRequest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.z_2;
import com.revenuecat.purchases.google.e_2;
import com.revenuecat.purchases.google.f_2;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl {
    /** Library version sent as playBillingLibraryVersion. */
    public String b = "6.0.1";
    public final Context e;
    /** The connected service; null until connected. */
    public volatile h1_2 f;
    /** The store supports purchase history (API 6), extra params (API 9), API 19. */
    public boolean k, m, t;
    /** Pending purchases enabled, also for subscriptions. */
    public final boolean u, v;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });

    public BillingClientImpl(Context context, boolean enablePendingPurchases, boolean pendingForSubscriptions) {
        this.e = context;
        this.u = enablePendingPurchases;
        this.v = pendingForSubscriptions;
    }

    /**
     * Binds the Play Store's billing service. Returns false if there is none; otherwise onReady runs on the main
     * thread once the service has been asked what it supports (or the binding brought no service).
     */
    public boolean startConnection(Runnable onReady) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Returns the bind result here, whereas Play Billing's startConnection returns nothing and
        // reports a failed bind to its state listener as BILLING_UNAVAILABLE.
        return e.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                executor.execute(() -> {
                    if (binder != null) {
                        z_2 service = new z_2(binder);
                        k = supported(service, 6);
                        m = supported(service, 9);
                        t = supported(service, 19);
                        f = service;
                    }
                    // onReady runs with no result code here, even when binder is null, unlike Play
                    // Billing, which passes the setup result to onBillingSetupFinished.
                    new Handler(Looper.getMainLooper()).post(onReady);
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only f is cleared here, whereas Play Billing also calls the state listener's
                // onBillingServiceDisconnected.
                f = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /** isBillingSupported(api, package, "inapp") answers 0. */
    private boolean supported(z_2 service, int api) {
        try {
            Parcel data = service.t();
            data.writeInt(api);
            data.writeString(e.getPackageName());
            data.writeString("inapp");
            Parcel reply = service.x1(1, data);
            int code = reply.readInt();
            reply.recycle();
            return code == 0;
        } catch (RemoteException ex) {
            return false;
        }
    }

    /** The buy intent bundle for sku; while disconnected, a bundle carrying the disconnected result. */
    public Future<Bundle> getBuyIntent(String sku, String type) {
        if (f == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", BillingResponse.j.a);
            bundle.putString("DEBUG_MESSAGE", BillingResponse.j.b);
            return CompletableFuture.completedFuture(bundle);
        }
        return executor.submit(new BillingTask(this, sku, type, 0));
    }

    public Future<?> queryPurchases(String type, PurchasesResponseListener listener) {
        if (f == null) {
            listener.a(BillingResponse.j, b_2.z);
            return CompletableFuture.completedFuture(null);
        }
        return executor.submit(new BillingTask(this, type, listener, 1));
    }

    public Future<?> queryPurchaseHistory(String type, PurchaseHistoryResponseListener listener) {
        if (f == null) {
            listener.b(BillingResponse.j, null);
            return CompletableFuture.completedFuture(null);
        }
        return executor.submit(new BillingTask(this, type, listener, 2));
    }

    public Future<?> queryProductDetails(SkuDetailsRequest request, ProductDetailsResponseListener listener) {
        if (f == null) {
            listener.a(BillingResponse.j, b_2.z);
            return CompletableFuture.completedFuture(null);
        }
        return executor.submit(new BillingTask(this, request, listener, 3));
    }

    public Future<?> consume(ConsumeParams params, f_2 listener) {
        if (f == null) {
            listener.a(BillingResponse.j, params.b);
            return CompletableFuture.completedFuture(null);
        }
        return executor.submit(new BillingTask(this, params, listener, 4));
    }

    public Future<?> acknowledge(AcknowledgeRequest request, e_2 listener) {
        if (f == null) {
            listener.c(BillingResponse.j);
            return CompletableFuture.completedFuture(null);
        }
        return executor.submit(new BillingTask(this, request, listener, 5));
    }
}
