// Stand-in for Hilt's FragmentComponentManager (R8 name g, Hilt is not served): gives a fragment
// the app-wide component that app.base.ComponentImpl holds.
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import app.base.ComponentImpl;

public final class g_2 {
    public g_2(Fragment fragment) {
    }

    public Object b() {
        return ComponentImpl.get();
    }
}
