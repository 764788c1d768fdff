// Stand-in for Play services' SafeParcelWriter: writes header-delimited parcel records.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A record is 0xFFFF0000|id, its byte size, then its fields. A fixed field is one int header
 * (size << 16 | id) and its value; a variable field is 0xFFFF0000|id, its size, then its body.
 * A null object is left out, so the reader keeps its default.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // Here and in every nullable writer below, a null is always left out; Play services'
        // writers take a writeNull flag that, when true, writes the field with size 0 instead, and
        // the reader also returns that as null.
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(start, parcel);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(8 << 16 | id);
        parcel.writeLong(value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        parcel.writeStrongBinder(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        parcel.writeBundle(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        parcel.writeTypedArray(value, flags);
        finishObjectHeader(start, parcel);
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value) {
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        parcel.writeTypedList(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value == null) return;
        int start = beginObjectHeader(id, parcel);
        parcel.writeIntArray(value);
        finishObjectHeader(start, parcel);
    }
}
