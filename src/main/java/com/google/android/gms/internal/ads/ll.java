/*
 * Holds a title, a count, a subtitle and an enabled flag, and writes them to a Parcel in
 * safe-parcel form as four numbered fields, with CREATOR supplying the reading side.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ll extends AbstractSafeParcelable {

	public static final Parcelable.Creator<ll> CREATOR =
		new a_2(25);

	public final String v;
	public final boolean w;
	public final int x;
	public final String y;

	public ll(
		String title,
		int count,
		String subTitle,
		boolean enabled
	) {
		// The parameter order differs from the field order: count goes to x and enabled goes to w.
		this.v = title;
		this.w = enabled;
		this.x = count;
		this.y = subTitle;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The header is opened before the fields and closed after them, so that the object's total
		// length is recorded around fields 1 to 4.
		int header = SafeParcelWriter.beginObjectHeader(20293, dest);
		SafeParcelWriter.writeString(dest, 1, this.v);
		SafeParcelWriter.writeBoolean(dest, 2, this.w);
		SafeParcelWriter.writeInt(dest, 3, this.x);
		SafeParcelWriter.writeString(dest, 4, this.y);
		SafeParcelWriter.finishObjectHeader(header, dest);
	}
}
