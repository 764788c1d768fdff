package app.channels

import internal.channels.ChannelSegment

class CreateSegmentFunction : (Long, ChannelSegment) -> ChannelSegment
{
	// ////////////////////////////////////////////////
	// Override (Long, ChannelSegment) -> ChannelSegment

	override operator fun invoke(id: Long, prev: ChannelSegment): ChannelSegment
	{
		// The new segment takes prev.channel, which must be non-null or !! throws NullPointerException.
		return ChannelSegment(id, prev, prev.channel!!, 0)
	}


}
