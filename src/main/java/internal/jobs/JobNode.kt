/*
 * Base for handlers registered on a job. Each node either stands alone as the job's state or sits
 * in the job's lock-free node list, and dispose removes it from whichever holds it. The job
 * reference must be assigned before dispose or toString runs, since both read the lateinit field.
 * isActive is always true and getList is null, so a job whose state is a single node counts as
 * active with no list.
 */
package internal.jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import internal.linkedlist.LockFreeLinkedListNode
import internal.linkedlist.Removed
import internal.coroutines.CoroutineJob
import internal.coroutines.hexAddress
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete, (Throwable?) -> Unit {
    final override fun isActive(): Boolean = true

    /**
     * invoke lets a node be passed wherever a (Throwable?) -> Unit handler is expected, and it
     * forwards to handle.
     */
    abstract fun handle(cause: Throwable?)
    override fun invoke(cause: Throwable?) = handle(cause)

    lateinit var job: CoroutineJob

    @Suppress("UNCHECKED_CAST")
    final override fun dispose() {
        // Read once into a local, so the retry loop does not reread the lateinit field.
        val job = job
        // Retries until the state read and the compare-and-set agree; a concurrent state change
        // fails the CAS and loops back.
        loop@ while (true) {
            val state = job.state()
            if (state is JobNode) {
                if (state !== this) {
                    // the job holds a different single node, so this one is already detached
                    return
                }
                // Replaces the state only while it is still this exact node.
                if (CoroutineJob.stateUpdater.compareAndSet(job, state, CoroutineJob.EMPTY_ACTIVE)) {
                    break@loop
                } else continue@loop
            }

            else {
                // A state with a non-null list holds several nodes, and this node is unlinked from
                // it. Any other state needs no work.
                if (state is Incomplete && state.list != null) {
                    // unlink this node from the job's node list
                    while (true) {
                        val next = getNext()
                        // A Removed mark or a link back to this node ends the unlink with nothing
                        // changed.
                        if (next is Removed) return
                        if (next === this) return
                        val node = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.removedRefUpdater as AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Removed?>
                        var removed = removedUpdater.get(node)
                        // Reuses a Removed mark already cached on the successor so retries share one
                        // instance.
                        if (removed == null) {
                            removed = Removed(node)
                            removedUpdater.lazySet(node, removed)
                        }
                        // Fails if this node's next link changed since it was read; the loop then
                        // reads it again.
                        if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                            // Called on the successor only after this node's link swap has
                            // succeeded.
                            node.correctPrev()
                            return
                        }
                    }
                }
                // the job's state is neither a node nor a list holder
                return
            }
        }
    }

    final override fun getList(): NodeList? = null

    /**
     * parent defaults to the owning job, and subclasses may override it.
     */
    open val parent: Job get() = job

    final override fun toString(): String = "${this.javaClass.simpleName}@${this.hexAddress}[job@${job.hexAddress}]"
}
