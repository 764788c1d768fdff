package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventReporter;
import app.base.ComponentImpl;
import app.helpers.CollectionHelpers;
import app.inject.GeneratedComponentProvider;

import com.lanlefen.bingo.ui.menu.MenuFragment;
import com.google.android.gms.internal.measurement.p3_2;

/**
 * Hilt base class of the menu fragment: wraps its context and injects its dependencies on attach.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentProvider {
    public dagger.hilt.android.internal.managers.i_2 contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so that the double-checked locking in generatedComponent never hands another thread
     * a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first inject, so both onAttach overloads and any later re-attach inject only once
     * per instance.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from this inflater and this fragment, not the plain
        // host context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Built once and kept across attaches, which is why onAttach(Activity) checks that the
        // activity is still the same.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new dagger.hilt.android.internal.managers.i_2(context, this);
            contextFixDisabled = p3_2.i(super.getContext());
        }
    }

    // Injects the menu fragment's dependencies once.
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            MenuFragment_GeneratedInjector injector = (MenuFragment_GeneratedInjector) generatedComponent();
            ((MenuFragment) this).analytics =
                    (EventReporter) ((ComponentImpl) injector).singletonComponent.eventReporterProvider.get();
        }
    }

    // Returns the Hilt component, creating its manager on first use
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller takes the lock and creates the manager;
        // later calls read the volatile field.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return componentManager.b();
    }


    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p3_2.g(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public final Context getContext() {
        // While detached this returns null, unless contextFixDisabled is true; then the wrapper is
        // built from whatever super.getContext returns.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        Context context = contextWrapper;
        if (context != null) {
            // Unwrap down to the Activity or the innermost context
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameActivity = false;
            }
        }
        // Fails when an existing wrapper leads to a different activity, e.g. a fragment kept
        // across an activity re-creation.
        CollectionHelpers.checkArgument(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }


}
