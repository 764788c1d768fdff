// Stand-in for Play Billing's PurchasesResponseListener (com.android.billingclient:billing).
package billing.task;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface PurchasesResponseListener {
    void a(BillingResult result, List<Purchase> purchases);
}
