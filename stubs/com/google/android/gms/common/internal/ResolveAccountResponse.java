// Stand-in for Play services' ResolveAccountResponse parcel (ids 1-5), read by creator kind 17.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ParcelCreator(17);
    public final int version;
    public final IBinder binder;
    public final ConnectionResult details;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ResolveAccountResponse(int version, IBinder binder, ConnectionResult details, boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.binder = binder;
        this.details = details;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeBinder(dest, 2, binder);
        SafeParcelWriter.writeParcelable(dest, 3, details, flags);
        SafeParcelWriter.writeBoolean(dest, 4, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 5, secondFlag);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
