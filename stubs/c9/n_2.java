// Stands in for OkHttp's RouteSelector as the app's copy reads it: e = its address.
package c9;

public class n_2 {
    public final y8.a_2 e;

    public n_2(y8.a_2 e) {
        this.e = e;
    }
}
