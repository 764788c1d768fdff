// Stand-in for the Play Store's in-app billing service (IInAppBillingService in com.android.vending): an in-process
// Binder that reads each request as the billing client writes it and answers from its own catalogue and ledger.
// Both start empty, so everything is unpaid until a test's own call (addProduct, grant) says otherwise. Tests bind it
// for the intent com.android.vending.billing.InAppBillingService.BIND (package com.android.vending).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayStoreBilling extends Binder {
    /** How each call's request reads: i int, s string, b bundle written after a presence int. */
    private static final Map<Integer, String> REQUESTS = Map.of(1, "iss", 3, "issss", 4, "isss", 11, "isssb",
            9, "isssb", 901, "issbb", 12, "issb", 5, "iss", 902, "issb");

    /** Highest billing API version the store supports. */
    public int level = 19;
    /** Most purchases answered per page. */
    public int pageSize = 100;
    /** The service has died: every call throws DeadObjectException. */
    public boolean dead;
    /** Every request read: its call code, then each value in the order read. */
    public final List<List<Object>> log = new ArrayList<>();

    private final Context context;
    private final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    /** Every purchase ever made, consumed ones included, by token. */
    private final Map<String, Sale> ledger = new LinkedHashMap<>();
    private final Map<Integer, Bundle> nextAnswers = new HashMap<>();

    private static final class Sale {
        final String type;
        final JSONObject json;
        boolean consumed;

        Sale(String type, JSONObject json) {
            this.type = type;
            this.json = json;
        }
    }

    public PlayStoreBilling(Context context) {
        this.context = context;
    }

    /** Lists a product of type ("inapp" or "subs") for sale. */
    public synchronized void addProduct(String productId, String type, String title, String formattedPrice) throws JSONException {
        JSONObject offer = new JSONObject().put("formattedPrice", formattedPrice);
        catalogue.put(productId, new JSONObject().put("productId", productId).put("type", type).put("title", title)
                .put("name", title).put("description", title).put("oneTimePurchaseOfferDetails", offer));
    }

    /** Records a completed, unacknowledged purchase of productId and returns its token. */
    public synchronized String grant(String productId, String type) throws JSONException {
        String token = "token" + (ledger.size() + 1);
        JSONObject json = new JSONObject().put("orderId", "GPA." + token).put("packageName", context.getPackageName())
                .put("productId", productId).put("productIds", new JSONArray().put(productId))
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
                .put("acknowledged", false).put("quantity", 1);
        ledger.put(token, new Sale(type, json));
        return token;
    }

    /** The next call with this code is answered with answer instead of the store's own. */
    public synchronized void answerNext(int code, Bundle answer) {
        nextAnswers.put(code, answer);
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String shape = REQUESTS.get(code);
        if (shape == null) {
            return super.onTransact(code, data, reply, flags);
        }
        if (dead) {
            throw new DeadObjectException();
        }
        data.enforceInterface("com.android.vending.billing.IInAppBillingService");
        List<Object> request = new ArrayList<>();
        request.add(code);
        for (char kind : shape.toCharArray()) {
            request.add(kind == 'i' ? (Object) data.readInt() : kind == 's' ? data.readString()
                    : data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data));
        }
        log.add(request);
        Bundle answer = nextAnswers.remove(code);
        if (answer == null) {
            try {
                answer = answer(code, request);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        reply.writeNoException();
        if (code == 1 || code == 5) {
            reply.writeInt(answer.getInt("RESPONSE_CODE"));
        } else {
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
        }
        return true;
    }

    private Bundle answer(int code, List<Object> request) throws JSONException {
        Bundle answer = new Bundle();
        switch (code) {
            case 1:
                answer.putInt("RESPONSE_CODE", (Integer) request.get(1) <= level ? 0 : 3);
                break;
            case 3: {
                String sku = (String) request.get(3);
                JSONObject product = catalogue.get(sku);
                if (product == null || !product.getString("type").equals(request.get(4))) {
                    answer.putInt("RESPONSE_CODE", 4);
                } else if (owns(sku)) {
                    answer.putInt("RESPONSE_CODE", 7);
                } else {
                    // Launching this intent records no purchase here; in the Play Store, finishing
                    // the flow adds one, but here only grant fills the ledger.
                    Intent buy = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                            .putExtra("productId", sku);
                    answer.putInt("RESPONSE_CODE", 0);
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
                }
                break;
            }
            case 4:
            case 11:
            case 9: {
                // Owned purchases of the type; the history (9) also lists consumed ones. The token is the index to
                // start from.
                List<Sale> found = new ArrayList<>();
                for (Sale purchase : ledger.values()) {
                    if (purchase.type.equals(request.get(3)) && (code == 9 || !purchase.consumed)) {
                        found.add(purchase);
                    }
                }
                int start = request.get(4) == null ? 0 : Integer.parseInt((String) request.get(4));
                int end = Math.min(found.size(), start + pageSize);
                ArrayList<String> ids = new ArrayList<>(), jsons = new ArrayList<>(), signatures = new ArrayList<>();
                for (Sale purchase : found.subList(start, end)) {
                    ids.add(purchase.json.getString("productId"));
                    jsons.add(purchase.json.toString());
                    // This signature is a fixed prefix plus the token, not the store's signature
                    // over the purchase JSON, so a key check against it fails.
                    signatures.add("signature:" + purchase.json.getString("purchaseToken"));
                }
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", jsons);
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                if (end < found.size()) {
                    answer.putString("INAPP_CONTINUATION_TOKEN", String.valueOf(end));
                }
                break;
            }
            case 901: {
                ArrayList<String> details = new ArrayList<>();
                for (String id : ((Bundle) request.get(4)).getStringArrayList("ITEM_ID_LIST")) {
                    JSONObject product = catalogue.get(id);
                    if (product != null && product.getString("type").equals(request.get(3))) {
                        details.add(product.toString());
                    }
                }
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("DETAILS_LIST", details);
                break;
            }
            default: {
                // 12 and 5 consume, 902 acknowledges an owned purchase.
                Sale purchase = ledger.get((String) request.get(3));
                if (purchase == null || purchase.consumed) {
                    answer.putInt("RESPONSE_CODE", 8);
                    answer.putString("DEBUG_MESSAGE", "Item not owned.");
                } else if (code == 902) {
                    purchase.json.put("acknowledged", true);
                    answer.putInt("RESPONSE_CODE", 0);
                } else {
                    purchase.consumed = true;
                    answer.putInt("RESPONSE_CODE", 0);
                }
            }
        }
        return answer;
    }

    private boolean owns(String productId) throws JSONException {
        for (Sale purchase : ledger.values()) {
            if (!purchase.consumed && purchase.json.getString("productId").equals(productId)) {
                return true;
            }
        }
        return false;
    }
}
