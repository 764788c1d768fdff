// Stands in for kotlinx.coroutines.channels.ChannelSegment (Kotlin-internal and generic in kotlinx, so it cannot be
// named from app code and must not be shadowed): a channel's buffer segment with its id, previous segment, channel
// and pointer count.
package internal.channels

/**
 * Holds no slots for elements or waiters, unlike the kotlinx segment.
 */
class ChannelSegment(val id: Long, val prev: ChannelSegment?, @JvmField val channel: Any?, val pointers: Int)
