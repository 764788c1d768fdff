/*
 * Holds the app's shared objects as lazy providers: each is built by its factory on the first get,
 * and the same instance is returned afterwards. The settings read the private preferences file
 * named by PREFS_NAME. The view models and fragments receive these instances through
 * ComponentImpl.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import analytics.AnalyticsManager;
import app.analytics.EventReporter;
import com.google.android.gms.internal.measurement.o3_2;
import storage.CardCacheStore;
import tracking.TrackingClient;

/** The app's singletons, each built on first use. */
public final class SingletonComponentImpl {
    /** Preferences file and key of the pro setting (true once the licence is purchased or restored). */
    public static final String PREFS_NAME = "bingo_settings";
    public static final String PRO_KEY = "pro_enabled";

    public final Context context;
    /**
     * Initialised as a field, so it is set before the constructor body runs, which works because
     * it needs no context; the reporter's callback is the TrackingClient instance.
     */
    public final Provider<EventReporter> eventReporterProvider = single(() -> {
        EventReporter reporter = new EventReporter();
        reporter.callback = TrackingClient.getInstance();
        return reporter;
    });
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<o3_2> settingsProvider;
    public final Provider<CardCacheStore> cardCacheStoreProvider;

    public SingletonComponentImpl(Context context) {
        this.context = context;
        analyticsManagerProvider = single(() -> new AnalyticsManager(context));
        settingsProvider = single(() -> {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return new o3_2(PRO_KEY, 0, prefs);
        });
        cardCacheStoreProvider = single(() -> new CardCacheStore(context));
    }

    /**
     * get is synchronized so two threads cannot both run the factory; a factory that returns null
     * is called again on the next get.
     */
    private static <T> Provider<T> single(Provider<T> factory) {
        return new Provider<T>() {
            private T instance;

            @Override
            public synchronized T get() {
                if (instance == null) {
                    instance = factory.get();
                }
                return instance;
            }
        };
    }
}
