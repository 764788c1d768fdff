// Stands in for kotlinx.coroutines.internal.LockFreeLinkedListNode as the app's job-node code reads it (the
// updaters of _next and _removedRef, getNext(), correctPrev()); the real class keeps these private
// and must not be shadowed. A node alone links to itself; a list head (internal.jobs.NodeList) links its nodes in a ring.
package internal.linkedlist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeLinkedListNode {

    public volatile Object _next = this;
    public volatile Object _prev = this;
    public volatile Object _removedRef;

    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> removedRefUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_removedRef");

    public Object getNext() {
        return _next;
    }

    /** Links the nearest live predecessor to this node, past predecessors marked removed. */
    public void correctPrev() {
        LockFreeLinkedListNode prev = (LockFreeLinkedListNode) _prev;
        while (true) {
            Object next = prev._next;
            if (next instanceof Removed) {
                prev = (LockFreeLinkedListNode) prev._prev;
            } else if (next == this || nextUpdater.compareAndSet(prev, next, this)) {
                break;
            }
        }
        _prev = prev;
    }

    /** Adds node before this list head, that is at the end of the list. */
    public void addLast(LockFreeLinkedListNode node) {
        while (true) {
            LockFreeLinkedListNode last = (LockFreeLinkedListNode) _prev;
            node._prev = last;
            node._next = this;
            if (nextUpdater.compareAndSet(last, this, node)) {
                _prev = node;
                return;
            }
            correctPrev();
        }
    }

    /** The live nodes after this list head, in order. */
    public List<LockFreeLinkedListNode> nodes() {
        List<LockFreeLinkedListNode> nodes = new ArrayList<>();
        Object current = _next;
        while (current != this) {
            LockFreeLinkedListNode node = (LockFreeLinkedListNode) current;
            Object next = node._next;
            if (next instanceof Removed) {
                current = ((Removed) next).ref;
            } else {
                nodes.add(node);
                current = next;
            }
        }
        return nodes;
    }
}
