// Stand-in for Play Billing's obfuscated Parcel helper (com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

public final class h2_2 {
    /** Read by callers only to load this class. */
    public static int a = 0;

    /** Reads a Parcelable written after a presence int (0 = null). */
    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
