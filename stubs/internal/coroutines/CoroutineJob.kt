// Stands in for kotlinx.coroutines.JobSupport's internals that the app's copies read (the _state and _parentHandle
// updaters, state(), node attachment); the real fields are private. It is a real kotlinx Job: the Job work is
// handed on to a kotlinx Job made under the same parent, while contexts see this object as their Job element.
// EMPTY_ACTIVE stands in for kotlinx's private empty active job state, as the job nodes read it.
package internal.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import internal.jobs.NodeList
import internal.jobs.Incomplete
import internal.jobs.JobNode

open class CoroutineJob(parent: Job? = null) : Job by Job(parent) {

    /**
     * Changes only when attach adds nodes, so it stays active after the delegated Job completes or
     * is cancelled and its nodes are never invoked, whereas kotlinx JobSupport moves to a final
     * state and runs its handlers.
     */
    @Volatile @JvmField var _state: Any? = EMPTY_ACTIVE

    /** The link to the parent job (kotlinx ChildHandle), null without a parent. */
    @Volatile @JvmField var parentHandle: Any? = parent?.let { job -> object : ChildHandle { override val parent: Job? = job } }

    fun state(): Any? = _state

    /** Attaches node: the first becomes the state, further ones move all into a node list. */
    fun attach(node: JobNode) {
        node.job = this
        while (true) {
            val state = _state
            if (state === EMPTY_ACTIVE) {
                if (stateUpdater.compareAndSet(this, state, node)) return
            } else if (state is JobNode) {
                val list = NodeList()
                list.addLast(state)
                stateUpdater.compareAndSet(this, state, list)
            } else {
                (state as NodeList).addLast(node)
                return
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = if (key === Job) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (key === Job) EmptyCoroutineContext else this

    override fun plus(context: CoroutineContext): CoroutineContext = super<Job>.plus(context)

    override fun toString(): String = "${javaClass.simpleName}@$hexAddress"

    companion object {
        /** A job's "active, no handlers" state (kotlinx EMPTY_ACTIVE). */
        @JvmField
        val EMPTY_ACTIVE: Any = object : Incomplete {
            override fun isActive(): Boolean = true

            override fun getList(): NodeList? = null

            override fun toString(): String = "Empty{Active}"
        }

        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CoroutineJob, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineJob::class.java, Any::class.java, "_state")

        @JvmField
        val parentUpdater: AtomicReferenceFieldUpdater<CoroutineJob, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineJob::class.java, Any::class.java, "parentHandle")
    }
}
