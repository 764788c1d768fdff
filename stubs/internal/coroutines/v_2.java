// Stands in for R8-merged library statics: androidx.viewbinding.ViewBindings.findChildViewById (p),
// androidx.core.os.BundleKt.bundleOf (g), kotlinx's hexAddress (s) and the Play-services telemetry Feature (v).
package internal.coroutines;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import services.VersionedName;

public class v_2 {

    public static final VersionedName v = new VersionedName(1, -1L, "CLIENT_TELEMETRY");

    public static View p(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    @SuppressWarnings("unchecked")
    public static Bundle g(Pair[] pairs) {
        return BundleKt.bundleOf((Pair<String, ?>[]) pairs);
    }

    public static String s(Object target) {
        return Integer.toHexString(System.identityHashCode(target));
    }
}
