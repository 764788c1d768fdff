// Stand-in for Play services' TelemetryLoggingOptions; c is the default options object.
package com.google.android.gms.common.internal;

public final class r_2 {
    public static final r_2 c = new r_2();
}
