package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ll extends q3.a_2 {

	public static final Parcelable.Creator<ll> CREATOR =
		new a_2(25);

	public final String v;
	public final boolean w;
	public final int x;
	public final String y;

	/**
	 * The arguments fill title into v, count into x, subTitle into y and enabled into w.
	 */
	public ll(
		String title,
		int count,
		String subTitle,
		boolean enabled
	) {
		this.v = title;
		this.w = enabled;
		this.x = count;
		this.y = subTitle;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Fields go out under numbers 1 to 4 in v, w, x, y order.
		int header = z7.f_2.q0(20293, dest);
		z7.f_2.k0(dest, 1, this.v);
		z7.f_2.d0(dest, 2, this.w);
		z7.f_2.h0(dest, 3, this.x);
		z7.f_2.k0(dest, 4, this.y);
		z7.f_2.C0(header, dest);
	}
}
