// Stand-in for Hilt's FragmentComponentManager (the real one builds a fragment component from Hilt's generated
// activity component, which this build has not): gives a fragment the app-wide component that
// app.base.ComponentImpl holds.
package app.inject;

import androidx.fragment.app.Fragment;

import app.base.ComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;

public final class AppComponentManager implements GeneratedComponentManager<Object> {
    public AppComponentManager(Fragment fragment) {
    }

    @Override
    public Object generatedComponent() {
        return ComponentImpl.get();
    }
}
