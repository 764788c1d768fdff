// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing), parsed from the store's JSON.
package billing.task;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String json;
    private final String productId;
    private final String formattedPrice;

    public ProductDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.json = json;
        this.productId = object.getString("productId");
        JSONObject offer = object.optJSONObject("oneTimePurchaseOfferDetails");
        // Without oneTimePurchaseOfferDetails the price is empty here, whereas Play Billing leaves
        // those offer details null.
        this.formattedPrice = offer == null ? "" : offer.optString("formattedPrice");
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
