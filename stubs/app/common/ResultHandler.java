// Stand-in for Play services' ApiExceptionMapper: turns a failed Status into the exception a task fails with.
package app.common;

import com.google.android.gms.common.api.Status;

import app.services.client.StatusException;

public final class ResultHandler {
    public final int kind;

    public ResultHandler(int kind, int unused) {
        this.kind = kind;
    }

    public Exception getException(Status status) {
        // Ignores resolutions, unlike Play services' ResolvableApiException.
        return new StatusException(status);
    }
}
