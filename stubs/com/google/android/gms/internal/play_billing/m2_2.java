// Stand-in for Play Billing's obfuscated empty immutable list (com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

public final class m2_2 extends k2_2<Object> {
    public static final k2_2 w = new m2_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
