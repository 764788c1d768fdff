// Stand-in for a bundled Google library's connection state (obfuscated internals); it holds nothing to verify.
package connection;

public class ConnectionState {
    public void verify() {
    }
}
