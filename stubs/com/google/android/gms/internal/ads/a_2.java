// Stand-in for the ads library's Parcelable creator; kind 25 reads ll (title id 1, enabled id 2,
// count id 3, subtitle id 4).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        String title = null;
        boolean enabled = false;
        int count = 0;
        String subTitle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    title = SafeParcelReader.readString(header, parcel);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    subTitle = SafeParcelReader.readString(header, parcel);
                    break;
                default:
                    SafeParcelReader.skipField(header, parcel);
                    break;
            }
        }
        SafeParcelReader.checkEnd(end, parcel);
        return new ll(title, count, subTitle, enabled);
    }

    @Override
    public Object[] newArray(int size) {
        return new ll[size];
    }
}
