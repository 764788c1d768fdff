/*
 * Names the actions the app tracks; each constant carries in key the display string that is sent
 * as the action's name.
 */
package app.analytics;

/** Tracked actions, each sent with its properties. */
public enum AnalyticsAction {
    PRINT_CARDS("Print Cards"),
    RESTORE_START("Restore Start"),
    RESTORE_COMPLETE("Restore Complete"),
    BINGO_APP("Bingo App"),
    GENERATE_CARDS("Generate Cards"),
    PURCHASE_START("Purchase Start"),
    SHOW_INTERSTITIAL("Show Interstitial"),
    SHOW_QR("Show QR"),
    CLEAR_CARDS("Clear Cards");

    public final String key;

    AnalyticsAction(String key) {
        this.key = key;
    }
}
