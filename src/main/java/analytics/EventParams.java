/*
 * Maps the open event's parameter names to the bundle key strings, read through value.
 */
package analytics;

/** Bundle keys of the card game's open event. */
public enum EventParams {
    ANALYTICS_EVENT_PARAM_GAME_MODE("game_mode"),
    ANALYTICS_EVENT_PARAM_CARD_NUMBER("card_number"),
    ANALYTICS_PARAM_TIMESTAMP_KEY("timestamp");

    public final String value;

    EventParams(String value) {
        this.value = value;
    }
}
