// Stand-in for Play Billing's obfuscated immutable list type (com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class k2_2<E> extends AbstractList<E> {
}
