/*
 * Each constant carries in key the display string sent as a property name.
 */
package app.analytics;

/** Property names of tracked actions. */
public enum AnalyticsParam {
    MODE("Mode"),
    SOURCE("Source"),
    SUCCESS("Success"),
    CARDS("Cards");

    public final String key;

    AnalyticsParam(String key) {
        this.key = key;
    }
}
