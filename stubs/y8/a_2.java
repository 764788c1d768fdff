// Stands in for okhttp3.Address as the app's copy reads it: a = url, k = proxy selector.
package y8;

import java.net.ProxySelector;

public class a_2 {
    public final s_2 a;
    public final ProxySelector k;

    public a_2(s_2 a, ProxySelector k) {
        this.a = a;
        this.k = k;
    }
}
