// Stand-in for an ads-library identifier that is a kind of dl1 (ll1 stores either and reads a dl1).
package com.google.android.gms.internal.ads;

public class e6_2 extends dl1 {
}
