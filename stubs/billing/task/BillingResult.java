// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing), with the fields BillingTask reads.
package billing.task;

public class BillingResult {
    /** Response code; 0 is OK. */
    public int a;
    /** Debug message. */
    public String b;

    public BillingResult() {
    }

    BillingResult(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
