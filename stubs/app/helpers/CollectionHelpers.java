// Stand-in for Hilt's internal Preconditions.checkState (Hilt is not served).
package app.helpers;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
