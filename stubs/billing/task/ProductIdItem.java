// Stand-in for Play Billing's QueryProductDetailsParams.Product (com.android.billingclient:billing).
package billing.task;

public final class ProductIdItem {
    public final String productId;
    public final String productType;

    /**
     * Unlike Play Billing's builder, nulls pass unchecked.
     */
    public ProductIdItem(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
