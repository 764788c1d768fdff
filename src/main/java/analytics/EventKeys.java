/*
 * Maps each event name and bundle key to the string sent to analytics, read through value.
 */
package analytics;

/** Event names and bundle keys sent through AnalyticsManager. */
public enum EventKeys {
    CARD_GAME_AD_LOAD_FAIL_EVENT_KEY("card_game_ad_load_fail"),
    CARD_GAME_AD_LOAD_ERROR_KEY("ad_load_error"),
    CARD_GAME_AD_LOAD_ERROR_MESSAGE_KEY("ad_load_error_message"),
    CARD_GAME_AD_LOAD_ERROR_CODE_KEY("ad_load_error_code"),
    CARD_GAME_OPEN_EVENT_KEY("card_game_open"),
    QRCODE_DOWNLOADED("qrcode_downloaded"),
    /**
     * This is the same "timestamp" string as EventParams.ANALYTICS_PARAM_TIMESTAMP_KEY, so both
     * constants name one key.
     */
    ANALYTICS_PARAM_TIMESTAMP_KEY("timestamp");

    public final String value;

    EventKeys(String value) {
        this.value = value;
    }
}
