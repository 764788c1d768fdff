/*
 * Wraps a value so that only the first caller of the getter receives it, and later calls see null.
 */
package events;

/** A value that is handed out once. */
public final class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /** The content the first time, then null. */
    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }
}
