/*
 * Bundles a target, an index, an offset and a duration, and on zza passes the target, index and
 * offset to the fl1 it receives.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements an0 {

	public final int v;
	public final Object y;
	public final long w;
	public final long x;

	public ll1(
		int index,
		e6_2 target,
		long offsetMicros,
		long durationMicros
	) {
		this.v = index;
		this.y = target;
		this.w = offsetMicros;
		this.x = durationMicros;
	}

	public ll1(
		dl1 target, int index,
		long offsetMicros,
		long durationMicros
	) {
		this.y = target;
		this.v = index;
		this.w = offsetMicros;
		this.x = durationMicros;
	}

	@Override
	public final void zza(Object obj) {
		// This cast requires that y holds a dl1, as set by the second constructor; any other
		// target type throws ClassCastException here.
		dl1 object = (dl1) this.y;
		long j = this.w;
		((fl1) obj).o(object, this.v, j);
	}
}
