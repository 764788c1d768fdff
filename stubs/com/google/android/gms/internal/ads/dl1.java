// Stand-in for an ads-library media period identifier (the target ll1 hands to its listener).
package com.google.android.gms.internal.ads;

public class dl1 {
}
