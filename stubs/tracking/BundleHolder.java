// Stand-in for a Play-services measurement parcel holding event parameters (Bundle id 2), read by
// creator kind 28.
package tracking;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(28);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
