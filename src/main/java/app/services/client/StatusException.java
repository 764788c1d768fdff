package app.services.client;

import com.google.android.gms.common.api.Status;

/**
 * An exception due to unsuccessful status code.
 */
public class StatusException extends Exception {

    public final Status status;

    /**
     * Creates a StatusException from the given Status
     *
     * @param status the Status for the exception
     */
    public StatusException(Status status) {
        // The message is w, then ": ", then x. A null x gives an empty suffix, never the text
        // "null".
        super(status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage));

        this.status = status;
    }
}
