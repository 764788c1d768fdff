// Stand-in for a bundled Google library's service object behind a connection (obfuscated internals).
package connection;

public class ConnectionService {
    public ConnectionState state;

    /** Creates the state on first use. */
    public void prepare() {
        if (state == null) {
            state = new ConnectionState();
        }
    }
}
