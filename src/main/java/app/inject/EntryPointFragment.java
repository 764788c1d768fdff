package app.inject;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.ComponentImpl;
import com.google.android.gms.internal.measurement.p3_2;

/** Base of an @AndroidEntryPoint fragment: injected on attach, view models from the app component. */
public abstract class EntryPointFragment extends Fragment implements GeneratedComponentProvider {
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        return p3_2.g(this, super.getDefaultViewModelProviderFactory());
    }
}
