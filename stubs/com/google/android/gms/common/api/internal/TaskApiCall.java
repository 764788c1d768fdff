// Stand-in for Play services' TaskApiCall and its builder, merged: the required features, the
// auto-resolve flag, the method key and the remote call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public final class TaskApiCall {
    public Object features;
    public boolean autoResolveMissingFeatures;
    public int methodKey;
    public Object remoteCall;

    public TaskApiCall(int kind) {
    }

    public TaskApiCall(TaskApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolve;
        this.methodKey = methodKey;
        this.remoteCall = builder.remoteCall;
    }
}
