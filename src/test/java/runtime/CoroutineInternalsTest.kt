/*
 * Tests internal coroutine pieces. A CoroutineJob holds one attached JobNode directly as its
 * state, switches to a NodeList when more attach, and goes back to EMPTY_ACTIVE when its only node
 * disposes. CreateSegmentFunction links a new channel segment after a previous one. A fold with
 * MenuFragmentBiLambda kind 2 checks that an emitting context belongs to the collecting coroutine.
 */
package runtime

import app.channels.CreateSegmentFunction
import app.menu.MenuFragmentBiLambda
import internal.channels.ChannelSegment
import internal.context.ContextHolder
import internal.coroutines.CoroutineJob
import internal.scope.ScopedCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import internal.jobs.NodeList
import internal.jobs.JobNode
import internal.linkedlist.Removed

class CoroutineInternalsTest {

    class Node : JobNode() {
        override fun handle(cause: Throwable?) {}
    }

    @Test
    fun jobNodeRemovesItselfFromItsJob() {
        val job = CoroutineJob()
        val single = Node()
        job.attach(single)
        assertSame(single, job.state())
        // A node pointing at the job without being attached must not disturb it on dispose.
        val stranger = Node().apply { this.job = job }
        stranger.dispose()
        assertSame(single, job.state())
        single.dispose()
        assertSame(CoroutineJob.EMPTY_ACTIVE, job.state())

        val (a, b, c) = List(3) { Node().also(job::attach) }
        val list = job.state() as NodeList
        b.dispose()
        assertEquals(listOf(a, c), list.nodes())
        // A removed node's next link becomes a Removed marker, and disposing it again changes
        // nothing.
        assertTrue(b.getNext() is Removed)
        b.dispose()
        c.dispose()
        assertEquals(listOf(a), list.nodes())
    }

    @Test
    fun segmentFactoryLinksTheNewSegment() {
        val first = ChannelSegment(0, null, "channel", 2)
        val next = CreateSegmentFunction()(1, first)
        assertEquals(1L, next.id)
        assertSame(first, next.prev)
        assertSame(first.channel, next.channel)
        assertEquals(0, next.pointers)
        // A previous segment with no channel is expected to fail with NullPointerException.
        assertThrows(NullPointerException::class.java) { CreateSegmentFunction()(1, ChannelSegment(0, null, null, 0)) }
    }

    /**
     * Folds the emitted context with kind 2 holding the collected one; a legal emission yields the
     * collected context's element count.
     */
    private fun check(collected: CoroutineContext, emitted: CoroutineContext) =
        emitted.fold(0, MenuFragmentBiLambda(2, ContextHolder(collected))::invoke) as Int

    @Test
    fun flowContextCheckAcceptsOnlyTheCollectingCoroutine() = runBlocking {
        val collected = coroutineContext
        val size = collected.fold(0) { n, _ -> n + 1 }
        val job = collected[kotlinx.coroutines.Job]
        assertEquals(size, check(collected, collected))
        val scoped = ScopedCoroutine(job)
        // ScopedCoroutine wrappers around the collecting job, even nested ones, count as the same
        // coroutine.
        assertEquals(size, check(collected, collected + scoped))
        assertEquals(size, check(collected, collected + ScopedCoroutine(scoped)))
        scoped.cancel()
        val other = launch { }
        val error = assertThrows(IllegalStateException::class.java) { check(collected, collected + other) }
        assertTrue(error.message!!.contains("Emission from another coroutine is detected"))
        // A swapped dispatcher, and even a name both contexts share, give a negative result, which
        // the test checks only by sign.
        assertTrue(check(collected, collected + Dispatchers.Default) < 0)
        assertTrue(check(collected + CoroutineName("a"), collected + CoroutineName("a")) < 0)
    }
}
