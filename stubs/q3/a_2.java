// Stand-in for Play services' AbstractSafeParcelable: the base of the parcels written as records.
package q3;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
