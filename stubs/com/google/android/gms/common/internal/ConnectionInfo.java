// Stand-in for Play services' ConnectionInfo parcel (extras id 1, features id 2, count id 3,
// telemetry configuration id 4), read by creator kind 19.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ParcelCreator(19);
    public final Bundle extras;
    public final Feature[] features;
    public final int count;
    public final ConnectionTelemetryConfiguration config;

    public ConnectionInfo(Bundle extras, Feature[] features, int count, ConnectionTelemetryConfiguration config) {
        this.extras = extras;
        this.features = features;
        this.count = count;
        this.config = config;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeBundle(dest, 1, extras);
        SafeParcelWriter.writeTypedArray(dest, 2, features, flags);
        SafeParcelWriter.writeInt(dest, 3, count);
        SafeParcelWriter.writeParcelable(dest, 4, config, flags);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
