// Stand-in for a Play-services measurement user property parcel (name id 1, value id 2); no kind
// of androidx.activity.result.ParcelCreator reads it, so it has its own creator.
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PropertyValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PropertyValue> CREATOR = new Parcelable.Creator<PropertyValue>() {
        @Override
        public PropertyValue createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readHeader(parcel);
            String name = null;
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    name = SafeParcelReader.readString(header, parcel);
                } else if ((char) header == 2) {
                    value = SafeParcelReader.readString(header, parcel);
                } else {
                    SafeParcelReader.skipField(header, parcel);
                }
            }
            SafeParcelReader.checkEnd(end, parcel);
            return new PropertyValue(name, value);
        }

        @Override
        public PropertyValue[] newArray(int size) {
            return new PropertyValue[size];
        }
    };
    public final String name;
    public final String value;

    public PropertyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, name);
        SafeParcelWriter.writeString(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
