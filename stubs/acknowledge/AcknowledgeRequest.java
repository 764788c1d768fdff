// Stand-in for Play Billing's AcknowledgePurchaseParams (com.android.billingclient:billing).
package acknowledge;

public final class AcknowledgeRequest {
    public final String purchaseToken;

    public AcknowledgeRequest(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
