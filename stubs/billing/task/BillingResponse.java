// Stand-in for Play Billing's obfuscated holder of shared BillingResult constants (com.android.billingclient:billing).
package billing.task;

public final class BillingResponse {
    public static final BillingResult h = new BillingResult(6, "An internal error occurred.");
    /** The one OK result; callers compare with it by identity. */
    public static final BillingResult i = new BillingResult(0, "");
    public static final BillingResult j = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult n = new BillingResult(-2, "Client does not support get purchase history.");
}
