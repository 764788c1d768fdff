// Stand-in for Play services' ConnectionResult parcel (version id 1, code id 2, resolution id 3,
// message id 4), read by creator kind 22.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds fields only; Play services' ConnectionResult also offers getErrorCode, hasResolution and
 * isSuccess, which this one lacks.
 */
public final class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ParcelCreator(22);
    public final int version;
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int version, int code, PendingIntent resolution, String message) {
        this.version = version;
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeInt(dest, 2, code);
        SafeParcelWriter.writeParcelable(dest, 3, resolution, flags);
        SafeParcelWriter.writeString(dest, 4, message);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
