// Stand-in for Play Billing's PurchaseHistoryResponseListener (com.android.billingclient:billing).
package billing.task;

import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.List;

public interface PurchaseHistoryResponseListener {
    /** records is null when the query failed. */
    void b(BillingResult result, List<PurchaseHistoryRecord> records);
}
