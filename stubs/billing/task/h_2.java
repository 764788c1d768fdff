// Stand-in for Play services' TaskApiCall builder merged with the call it builds: features e,
// auto-resolve flag b, method key c and remote call d.
package billing.task;

import com.google.android.gms.common.Feature;

public final class h_2 {
    public Object e;
    public boolean b;
    public int c;
    public Object d;

    public h_2(int kind) {
    }

    public h_2(h_2 builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.e = features;
        this.b = autoResolve;
        this.c = methodKey;
        this.d = builder.d;
    }
}
