// Stands in for the default lambda of Kotlin's elementAt (R8-renamed): throws for an index past the end.
package iterables;

public final class OutOfRangeThrower {
    public OutOfRangeThrower(int index) {
    }

    public Object invoke(int index) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
    }
}
