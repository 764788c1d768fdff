/*
 * Holds one process-wide component that owns a SingletonComponentImpl and hands its singletons to
 * screens. create must run before get, which returns null until then. Fragments pass themselves to
 * inject on their first attach to get their fields set. Their view model factories come from
 * viewModelFactory, which builds the two known view models from the singletons and leaves every
 * other class to the delegate factory.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.menu.MenuFragment_GeneratedInjector;
import com.lanlefen.bingo.ui.cardgame.CardGameFragment;
import com.lanlefen.bingo.ui.cardgame.CardGameViewModel;
import com.lanlefen.bingo.ui.dialogs.QRCodeDialog;
import com.lanlefen.bingo.ui.menu.MenuViewModel;

/**
 * The app-wide component: created by the Application, it injects the entry points and builds their
 * view models from the singletons.
 */
public final class ComponentImpl implements MenuFragment_GeneratedInjector {
    /**
     * Volatile so a component published by create on one thread is seen by get on another; each
     * create call replaces the previous one.
     */
    private static volatile ComponentImpl instance;

    public final SingletonComponentImpl singletonComponent;

    private ComponentImpl(Context context) {
        singletonComponent = new SingletonComponentImpl(context);
    }

    public static ComponentImpl create(Context context) {
        // Keeping the application context means singletons built later do not hold on to the
        // caller's activity.
        instance = new ComponentImpl(context.getApplicationContext());
        return instance;
    }

    public static ComponentImpl get() {
        return instance;
    }

    /**
     * Sets fields by concrete type: a CardGameFragment gets only the analytics manager, a
     * QRCodeDialog also gets the event reporter, and any other fragment is left untouched.
     */
    public void inject(Fragment fragment) {
        SingletonComponentImpl s = singletonComponent;
        if (fragment instanceof CardGameFragment) {
            ((CardGameFragment) fragment).analyticsManager = s.analyticsManagerProvider.get();
        } else if (fragment instanceof QRCodeDialog) {
            QRCodeDialog dialog = (QRCodeDialog) fragment;
            dialog.analyticsManager = s.analyticsManagerProvider.get();
            dialog.injectedHelper = s.eventReporterProvider.get();
        }
    }

    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                T model = build(modelClass);
                // build returns null for classes it does not know, so those fall through to the
                // delegate factory.
                return model != null ? model : delegate.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                T model = build(modelClass);
                return model != null ? model : delegate.create(modelClass, extras);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewModel> T build(Class<T> modelClass) {
        SingletonComponentImpl s = singletonComponent;
        if (modelClass == MenuViewModel.class) {
            return (T) new MenuViewModel(s.settingsProvider.get(), s.context, s.eventReporterProvider.get(),
                    s.cardCacheStoreProvider.get());
        }
        if (modelClass == CardGameViewModel.class) {
            return (T) new CardGameViewModel(s.settingsProvider.get(), s.eventReporterProvider.get(),
                    s.cardCacheStoreProvider.get());
        }
        return null;
    }
}
