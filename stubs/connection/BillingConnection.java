// Stand-in for a bundled Google library's service-side connection (obfuscated internals), which BillingTask's
// kind 6 guard checks before it refuses the call on the client side.
package connection;

public final class BillingConnection {
    public final ConnectionService service;

    public BillingConnection(ConnectionService service) {
        this.service = service;
    }
}
