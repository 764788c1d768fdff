// Stand-in for Play services' Api (name, client builder, client key) and its ClientKey, an identity key for an
// API's client.
package com.google.android.gms.common.api;

import telemetry.TelemetryCallbacks;

public final class Api {
    public final String name;
    public final TelemetryCallbacks builder;
    public final ClientKey key;

    public Api(String name, TelemetryCallbacks builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public static final class ClientKey {
    }
}
