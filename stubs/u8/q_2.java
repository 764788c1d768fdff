// Stands in for kotlinx.coroutines.internal.Removed: the mark a removed node's next link holds, naming the successor.
package u8;

public final class q_2 {

    public final LockFreeLinkedListNode ref;

    public q_2(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
