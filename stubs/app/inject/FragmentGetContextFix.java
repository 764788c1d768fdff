// Stand-in for Hilt's FragmentGetContextFix (the real one reads Hilt's generated entry points, which this build
// has not): the fix stays enabled.
package app.inject;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return false;
    }
}
