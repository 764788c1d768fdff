// Stand-in for Hilt's DefaultViewModelFactories (the real one reads Hilt's generated entry points, which this
// build has not): a fragment's view models come from the app-wide component.
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.ComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ((ComponentImpl) ((GeneratedComponentManager<?>) fragment).generatedComponent()).viewModelFactory(delegate);
    }
}
