/*
 * Names the profile counters the app reports; each constant's key is the display string used as
 * the counter's name.
 */
package app.analytics;

/** Profile counters, each incremented by one per report. */
public enum AnalyticsEvent {
    PRINTED_CARDS("Printed Cards"),
    GENERATED_CARDS("Generated Cards"),
    INTERSTITIALS_SHOWN("Interstitials Shown"),
    QRS_SHOWN("QRs Shown"),
    REUSED_CARDS("Reused Cards");

    public final String key;

    AnalyticsEvent(String key) {
        this.key = key;
    }
}
