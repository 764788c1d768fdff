// Stand-in for a Play-services measurement event parcel (name id 2, extras id 3, label id 4,
// time id 5; written by ParcelCreator.writeCallbackSource), read by the creator's default kind.
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CallbackSource extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CallbackSource> CREATOR = new ParcelCreator(29);
    public final String name;
    public final BundleHolder extras;
    public final String label;
    public final long time;

    public CallbackSource(String name, BundleHolder extras, String label, long time) {
        this.name = name;
        this.extras = extras;
        this.label = label;
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreator.writeCallbackSource(this, dest, flags);
    }
}
