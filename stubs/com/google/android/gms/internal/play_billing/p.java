// Stand-in for Play Billing's obfuscated log and response-bundle helper (com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class p {
    /** The RESPONSE_CODE of a service answer: 6 for no bundle or a code of the wrong type, 0 when absent. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            e(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Unexpected type for bundle response code: ".concat(code.getClass().getName()));
        return 6;
    }

    /** The DEBUG_MESSAGE of a service answer, or "". */
    public static String d(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    /** Extra request parameters sent with the owned-items and history queries. */
    public static Bundle b(String version, boolean extraParams, boolean api19, boolean pending, boolean pendingForSubscriptions) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        if (extraParams && pending) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        if (api19 && pendingForSubscriptions) {
            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
        }
        return bundle;
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
