// Stands in for OkHttp's RouteSelector as the app's copy reads it: its address.
package okhttp;

public class RouteSelector {
    public final Address address;

    public RouteSelector(Address address) {
        this.address = address;
    }
}
