// Stand-in for Play services' TelemetryLoggingOptions; DEFAULT is the default options object.
package com.google.android.gms.common.internal;

public final class TelemetryLoggingOptions {
    public static final TelemetryLoggingOptions DEFAULT = new TelemetryLoggingOptions();
}
