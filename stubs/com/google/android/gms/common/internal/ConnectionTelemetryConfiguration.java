// Stand-in for Play services' ConnectionTelemetryConfiguration parcel (ids 1-6), read by creator kind 20.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ParcelCreator(20);
    public final RootTelemetryConfiguration settings;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] firstIds;
    public final int value;
    public final int[] secondIds;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration settings, boolean firstFlag, boolean secondFlag, int[] firstIds, int value, int[] secondIds) {
        this.settings = settings;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstIds = firstIds;
        this.value = value;
        this.secondIds = secondIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeParcelable(dest, 1, settings, flags);
        SafeParcelWriter.writeBoolean(dest, 2, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 3, secondFlag);
        SafeParcelWriter.writeIntArray(dest, 4, firstIds);
        SafeParcelWriter.writeInt(dest, 5, value);
        SafeParcelWriter.writeIntArray(dest, 6, secondIds);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
