/*
 * Gives bottom sheets field injection and app-built view models. On the first onAttach the sheet
 * passes itself to ComponentImpl.inject, and its default view model factory is the superclass
 * default wrapped by DefaultViewModelFactories.
 */
package app.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.base.ComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base of an @AndroidEntryPoint bottom sheet: injected on attach, view models from the app component. */
public abstract class EntryPointBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag limits injection to the first attach, so a sheet attached again keeps its
        // fields; if ComponentImpl.create has not run, the null component throws
        // NullPointerException here.
        if (!injected) {
            injected = true;
            ((ComponentImpl) generatedComponent()).inject(this);
        }
    }

    @Override
    public Object generatedComponent() {
        return ComponentImpl.get();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
