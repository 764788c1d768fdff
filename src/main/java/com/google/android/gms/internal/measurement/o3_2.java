/*
 * Holds a kind tag and two untyped slots whose meaning depends on the caller. g reads the
 * boolean-setting form.
 */
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

/**
 * One class in several roles, told apart by what it holds in w and x: a boolean setting (w = preference key,
 * x = SharedPreferences; built as new o3_2(key, 0, prefs)), the loading dialog's view binding (w = root layout,
 * x = the loading ImageView) and the API settings builder of MainThreadHelper (w and x start null).
 */
public class o3_2 {

    public final int kind;
    public Object w;
    public Object x;

    public o3_2(Object w, int kind, Object x) {
        this.w = w;
        this.kind = kind;
        this.x = x;
    }

    public o3_2(int kind, Object unused) {
        this.kind = kind;
    }

    /** The setting's value; false until it is saved. */
    public boolean g() {
        // Casts x to SharedPreferences and w to String, so it works only on an instance built in
        // the setting role. Other instances throw ClassCastException or NullPointerException.
        return ((SharedPreferences) x).getBoolean((String) w, false);
    }
}
