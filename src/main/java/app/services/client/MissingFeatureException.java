package app.services.client;

import com.google.android.gms.common.Feature;

/**
 * An exception thrown when a feature is requested that is not supported in the client.
 */
public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    /**
     * Built on each call, so a null feature reads "Missing null".
     */
    @Override
    public String getMessage() {
        return "Missing " + feature;
    }
}
