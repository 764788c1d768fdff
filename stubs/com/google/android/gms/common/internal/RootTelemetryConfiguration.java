// Stand-in for Play services' RootTelemetryConfiguration parcel (ids 1-5), read by creator kind 18.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RootTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new ParcelCreator(18);
    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public RootTelemetryConfiguration(int version, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeBoolean(dest, 2, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 3, secondFlag);
        SafeParcelWriter.writeInt(dest, 4, firstValue);
        SafeParcelWriter.writeInt(dest, 5, secondValue);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
