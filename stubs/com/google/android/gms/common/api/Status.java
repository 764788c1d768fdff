// Stand-in for Play services' Status parcel: statusCode (id 1), statusMessage (id 2), resolution (id 3),
// details (id 4), version (id 1000); read by creator kind 13.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds fields only, without the isSuccess, getStatusCode and hasResolution methods of Play
 * services' Status.
 */
public final class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new ParcelCreator(13);
    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult details;

    public Status(int versionCode, int statusCode, String message, PendingIntent pendingIntent, ConnectionResult details) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = message;
        this.pendingIntent = pendingIntent;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, statusCode);
        SafeParcelWriter.writeString(dest, 2, statusMessage);
        SafeParcelWriter.writeParcelable(dest, 3, pendingIntent, flags);
        SafeParcelWriter.writeParcelable(dest, 4, details, flags);
        SafeParcelWriter.writeInt(dest, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
