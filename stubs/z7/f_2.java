// Stand-in for Play services' SafeParcelWriter under its shortened name in the ads code; hands on
// to parcelwrite.FieldWriter, the same writer.
package z7;

import android.os.Parcel;

import parcelwrite.FieldWriter;

public final class f_2 {
    private f_2() {
    }

    public static int q0(int id, Parcel parcel) {
        return FieldWriter.beginHeader(id, parcel);
    }

    public static void k0(Parcel parcel, int id, String value) {
        FieldWriter.writeString(parcel, id, value);
    }

    public static void d0(Parcel parcel, int id, boolean value) {
        FieldWriter.writeBoolean(parcel, id, value);
    }

    public static void h0(Parcel parcel, int id, int value) {
        FieldWriter.writeInt(parcel, id, value);
    }

    public static void C0(int start, Parcel parcel) {
        FieldWriter.finishHeader(start, parcel);
    }
}
