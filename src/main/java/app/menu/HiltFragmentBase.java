/*
 * Base for the menu fragment that wires it into Hilt dependency injection. On attach it builds a
 * context wrapper around the host context, checks that a reattach comes from the same Activity,
 * and injects the event reporter once from the generated component. That component is created
 * lazily under a lock. getContext and the layout inflater hand out the wrapped context, so code in
 * the fragment sees the Hilt-aware context rather than the raw host.
 */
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
import app.inject.AppComponentManager;
import app.inject.DefaultViewModelFactories;
import app.inject.FragmentGetContextFix;

import com.lanlefen.bingo.ui.menu.MenuFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of the menu fragment: wraps its context and injects its dependencies on attach.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach from the host context and reused afterwards; onAttach compares its
     * unwrapped base with the new Activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * When set, getContext keeps returning the wrapper after the host context is gone instead of
     * null.
     */
    public boolean contextFixDisabled;
    public volatile AppComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the fragment get a context wrapped with this fragment, not the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the menu fragment's dependencies once.
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Only valid when this object is a MenuFragment; the cast on the next statement
            // depends on it.
            MenuFragment_GeneratedInjector injector = (MenuFragment_GeneratedInjector) generatedComponent();
            ((MenuFragment) this).analytics =
                    (EventReporter) ((ComponentImpl) injector).singletonComponent.eventReporterProvider.get();
        }
    }

    // Returns the Hilt component, creating its manager on first use
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates a single AppComponentManager even
        // if threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new AppComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public final Context getContext() {
        // With no host context, null is returned unless the fix is disabled, in which case the
        // wrapper built earlier is returned.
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
        // Fails when the fragment is attached again to a different Activity, as happens with a
        // retained fragment.
        Preconditions.checkState(sameActivity,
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
