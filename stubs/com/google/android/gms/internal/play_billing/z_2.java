// Stand-in for Play Billing's obfuscated binder proxy base (com.google.android.gms.internal.play_billing): writes the
// interface token and sends each request Parcel through the wrapped binder.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class z_2 implements h1_2 {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private final IBinder binder;

    public z_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A request Parcel with the service's interface token written. */
    public Parcel t() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data under code, recycles it and returns the reply, which the caller recycles. */
    public Parcel x1(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
