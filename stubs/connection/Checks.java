// Stand-in for a bundled Google library's precondition helper (obfuscated internals).
package connection;

public final class Checks {
    public static void requireInitialized(ConnectionState state) {
        if (state == null) {
            throw new IllegalStateException("Connection state is not initialized");
        }
    }
}
