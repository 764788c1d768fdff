// Stand-in for Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing).
package billing.task;

import java.util.List;

public interface ProductDetailsResponseListener {
    void a(BillingResult result, List<ProductDetails> details);
}
