// Stand-in for Play Billing's obfuscated query result pair (com.android.billingclient:billing).
package billing.task;

import java.util.List;

public final class PurchasesResult {
    public final List a;
    public final BillingResult b;
    /** Which query built it (1 owned items, 0 history); kept, never read. */
    public final int tag;

    public PurchasesResult(BillingResult result, List list, int tag) {
        this.b = result;
        this.a = list;
        this.tag = tag;
    }
}
