// Stand-in for Play Billing's ConsumeParams (com.android.billingclient:billing).
package billing.task;

public final class ConsumeParams {
    /** The purchase token to consume. */
    public final String b;

    public ConsumeParams(String purchaseToken) {
        this.b = purchaseToken;
    }
}
