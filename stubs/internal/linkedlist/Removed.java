// Stands in for kotlinx.coroutines.internal.Removed: the mark a removed node's next link holds, naming the successor.
package internal.linkedlist;

public final class Removed {

    public final LockFreeLinkedListNode ref;

    public Removed(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
