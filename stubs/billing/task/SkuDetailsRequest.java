// Stand-in for Play Billing's QueryProductDetailsParams (com.android.billingclient:billing): products of one type.
package billing.task;

import java.util.List;

public final class SkuDetailsRequest {
    public final List<ProductIdItem> productList;
    private final String productType;

    public SkuDetailsRequest(String productType, List<ProductIdItem> productList) {
        this.productType = productType;
        this.productList = productList;
    }

    public String getProductType() {
        return productType;
    }
}
