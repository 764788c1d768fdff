// Stand-in for Play services' Preconditions: argument checks.
package app.checks;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
