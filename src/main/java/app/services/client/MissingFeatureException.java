package app.services.client;

import services.VersionedName;

/**
 * An exception thrown when a feature is requested that is not supported in the client.
 */
public final class MissingFeatureException extends UnsupportedOperationException {

    public final VersionedName feature;

    public MissingFeatureException(VersionedName feature) {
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
