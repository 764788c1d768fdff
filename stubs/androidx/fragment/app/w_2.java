// Stand-in for Play Billing's check of a service answer to an owned-items or history query
// (com.android.billingclient:billing).
package androidx.fragment.app;

import android.os.Bundle;
import billing.task.BillingResponse;
import billing.task.BillingResult;
import com.google.android.gms.internal.play_billing.p;

public final class w_2 {
    /** BillingResponse.i for a complete OK answer; otherwise the failure it stands for. */
    public static BillingResult s(Bundle bundle, String operation) {
        if (bundle == null) {
            p.f("BillingClient", operation + " got null owned items list");
            return BillingResponse.h;
        }
        int code = p.a(bundle, "BillingClient");
        if (code != 0) {
            p.f("BillingClient", operation + " failed. Response code: " + code);
            BillingResult result = new BillingResult();
            result.a = code;
            result.b = p.d(bundle, "BillingClient");
            return result;
        }
        if (bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST") == null
                || bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST") == null
                || bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST") == null) {
            p.f("BillingClient", "Bundle returned from " + operation + " is missing a purchase list.");
            return BillingResponse.h;
        }
        return BillingResponse.i;
    }
}
