// Stand-in for Play services' MethodInvocation parcel (ids 1-9; id 9 defaults to -1), read by creator kind 15.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MethodInvocation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new ParcelCreator(15);
    public final int firstCode;
    public final int secondCode;
    public final int thirdCode;
    public final long startMillis;
    public final long endMillis;
    public final String firstName;
    public final String secondName;
    public final int fourthCode;
    public final int lastCode;

    public MethodInvocation(int firstCode, int secondCode, int thirdCode, long startMillis, long endMillis, String firstName, String secondName, int fourthCode, int lastCode) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.thirdCode = thirdCode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.firstName = firstName;
        this.secondName = secondName;
        this.fourthCode = fourthCode;
        this.lastCode = lastCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, firstCode);
        SafeParcelWriter.writeInt(dest, 2, secondCode);
        SafeParcelWriter.writeInt(dest, 3, thirdCode);
        SafeParcelWriter.writeLong(dest, 4, startMillis);
        SafeParcelWriter.writeLong(dest, 5, endMillis);
        SafeParcelWriter.writeString(dest, 6, firstName);
        SafeParcelWriter.writeString(dest, 7, secondName);
        SafeParcelWriter.writeInt(dest, 8, fourthCode);
        SafeParcelWriter.writeInt(dest, 9, lastCode);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
