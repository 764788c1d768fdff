// Stand-in for Play services' SafeParcelReader: reads the records SafeParcelWriter writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scalar reads take (header, parcel); readParcelable and readTypedArray take (parcel, header,
 * creator). Every variable-size read ends at the field's start plus its size.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads the record header (id 20293) and returns the position where the record ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            // Throws BadParcelableException here and in every check below, where Play services
            // throws SafeParcelReader.ParseException, a RuntimeException.
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid: start " + start + ", end " + end);
        }
        return end;
    }

    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void fixedSize(int header, Parcel parcel, int expected) {
        int size = readSize(header, parcel);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " for field 0x" + Integer.toHexString(header));
        }
    }

    public static int readInt(int header, Parcel parcel) {
        fixedSize(header, parcel, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        fixedSize(header, parcel, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(int header, Parcel parcel) {
        fixedSize(header, parcel, 8);
        return parcel.readLong();
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
