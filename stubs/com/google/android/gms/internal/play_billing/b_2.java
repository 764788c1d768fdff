// Stand-in for Play Billing's obfuscated list holder (com.google.android.gms.internal.play_billing): the empty list
// a failed owned-items query hands its listener.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class b_2 {
    public static final List z = m2_2.w;
}
