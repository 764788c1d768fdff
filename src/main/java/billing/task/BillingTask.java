/*
 * Runs one billing-service request per instance on whatever thread invokes call(), choosing the
 * request by kind: a raw bundle fetch, paged owned-purchase and purchase-history queries, batched
 * product-details lookups, consumption, acknowledgement, or a connection check. The four-argument
 * constructor pairs a BillingClientImpl with a per-kind argument and a receiver. The
 * three-argument constructor fixes kind 6, which reaches the default branch. Each service branch
 * writes its inputs into a parcel from the client's binder, sends it with a numeric code through
 * x1, reads a Bundle or int back and recycles the reply. Kinds 1 to 5 deliver results to the
 * receiver listener instead of returning them, while kind 0 returns the Bundle.
 */
package billing.task;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import acknowledge.AcknowledgeRequest;

import androidx.fragment.app.w_2;

import connection.BillingConnection;
import tracking.CallbackSource;
import connection.Checks;
import connection.ConnectionState;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.p;
import com.google.android.gms.internal.play_billing.z_2;
import com.revenuecat.purchases.google.e_2;
import com.revenuecat.purchases.google.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are set once in a constructor; what owner, argument and receiver hold depends on
 * kind, and call() casts them to match, so a mismatched combination fails with ClassCastException
 * inside call().
 */
public final class BillingTask implements Callable {
    /**
     * Selects the branch in call(): 0 to 5 pick a billing request, and every other value,
     * including the 6 set by the three-argument constructor, reaches the default connection check.
     */
    public final int kind;
    /**
     * Holds the listener that gets the result for kinds 1 to 5, the second string sent for kind 0,
     * or the BillingConnection checked by the default branch.
     */
    public final Object receiver;
    /**
     * BillingClientImpl supplying the binder, package context and version string for kinds 0 to 5;
     * the three-argument constructor stores a CallbackSource here, which call() never reads.
     */
    public final Object owner;
    /**
     * Per-kind input: the first string for kind 0, the item type for kinds 1 and 2, and the
     * SkuDetailsRequest, ConsumeParams or AcknowledgeRequest for kinds 3 to 5; the default branch
     * ignores it.
     */
    public final Object argument;

    /**
     * Builds a task that always takes the default branch of call(), checking the service held by
     * the given BillingConnection.
     */
    public BillingTask(BillingConnection connection, CallbackSource source, String action) {
        this.kind = 6;
        this.receiver = connection;
        this.owner = source;
        this.argument = action;
    }

    @Override
    public final Object call() throws RemoteException {
        int kind = this.kind;
        // Debug text carried into the BillingResult for kinds 3 and 4; it stays empty unless a
        // branch sets it.
        String message = "";
        switch (kind) {
            case 0: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                String firstArgument = (String) this.argument;
                String secondArgument = (String) this.receiver;
                // Kind 0 has no try block, so a RemoteException from the binder call propagates
                // out of call() to whoever invoked it.
                h1_2 service = client.f;
                String packageName = client.e.getPackageName();
                z_2 binder = (z_2) service;
                Parcel data = binder.t();
                // Parcels are read positionally, so the int, the three strings and the trailing
                // null string must stay in this order or the request is misread.
                data.writeInt(3);
                data.writeString(packageName);
                data.writeString(firstArgument);
                data.writeString(secondArgument);
                data.writeString(null);
                Parcel reply = binder.x1(3, data);
                Bundle bundle = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                // Recycling returns the reply parcel to the platform pool; the Bundle has already
                // been read out of it, so it stays usable.
                reply.recycle();
                return bundle;
            }
            case 1: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                String itemType = (String) this.argument;
                p.e("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
                ArrayList purchases = new ArrayList<>();
                boolean useExtraParams = client.m;
                boolean useApi19 = client.t;
                boolean bundleOption = client.u;
                boolean pendingForSubscriptions = client.v;
                // The extras are built once from the client's version string and feature flags and
                // reused unchanged for every page.
                Bundle requestParams = p.b(client.b, useExtraParams, useApi19, bundleOption, pendingForSubscriptions);
                // Null asks for the first page; each later request sends the token taken from the
                // previous response.
                String continuationToken = null;
                PurchasesResult purchasesResult;
                queryLoop:
                while (true) {
                    Bundle response;
                    try {
                        // With client.m set, transaction 11 sends the extras bundle and an
                        // apiVersion of 19 when client.t is true or 9 otherwise; without it,
                        // transaction 4 sends only package, item type and token.
                        if (client.m) {
                            h1_2 service = client.f;
                            int apiVersion = true != client.t ? 9 : 19;
                            String packageName = client.e.getPackageName();
                            z_2 binder = (z_2) service;
                            Parcel data = binder.t();
                            data.writeInt(apiVersion);
                            data.writeString(packageName);
                            data.writeString(itemType);
                            data.writeString(continuationToken);
                            int unused = h2_2.a;
                            // The 1 before the bundle follows the AIDL convention for a non-null
                            // parcelable written next; writeToParcel must come right after it.
                            data.writeInt(1);
                            requestParams.writeToParcel(data, 0);
                            Parcel reply = binder.x1(11, data);
                            response = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        } else {
                            h1_2 service = client.f;
                            String packageName = client.e.getPackageName();
                            z_2 binder = (z_2) service;
                            Parcel data = binder.t();
                            data.writeInt(3);
                            data.writeString(packageName);
                            data.writeString(itemType);
                            data.writeString(continuationToken);
                            Parcel reply = binder.x1(4, data);
                            response = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        }
                    } catch (Exception e) {
                        p.g("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        purchasesResult = new PurchasesResult(BillingResponse.j, null, 1);
                        break;
                    }
                    // w_2.s turns the response bundle into a BillingResult; anything other than
                    // BillingResponse.i stops paging and is reported with no list.
                    BillingResult responseOrDefault = w_2.s(response, "getPurchase()");
                    if (responseOrDefault != BillingResponse.i) {
                        purchasesResult = new PurchasesResult(responseOrDefault, null, 1);
                        break;
                    }
                    // The three lists are parallel: the sku and signature lists must have an entry
                    // at every index of the data list, otherwise get() throws an
                    // IndexOutOfBoundsException that nothing here catches, and a missing data list
                    // throws at size().
                    ArrayList<String> skuList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    for (int index = 0; index < dataList.size(); index++) {
                        String purchaseData = dataList.get(index);
                        String signature = signatureList.get(index);
                        p.e("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skuList.get(index))));
                        Purchase purchase;
                        try {
                            // A single malformed JSON entry fails the whole query with
                            // BillingResponse.h, discarding every purchase already gathered.
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e) {
                            p.g("BillingClient", "Got an exception trying to decode the purchase!", e);
                            purchasesResult = new PurchasesResult(BillingResponse.h, null, 1);
                            break queryLoop;
                        }
                        // An empty token is only logged; the purchase is still added to the
                        // result.
                        if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                            p.f("BillingClient", "BUG: empty/null token!");
                        }
                        purchases.add(purchase);
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    p.e("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // For example, a page with two purchases and a token, followed by a page with
                    // one purchase and no token, yields three purchases under BillingResponse.i.
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResponse.i, purchases, 1);
                        break;
                    }
                }
                // Every failure path leaves the list null, so in that case the listener receives
                // b_2.z in place of the null list.
                List list = purchasesResult.a;
                if (list != null) {
                    ((PurchasesResponseListener) this.receiver).a(purchasesResult.b, list);
                } else {
                    PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.receiver;
                    BillingResult billingResult = purchasesResult.b;
                    k2_2 emptyList = m2_2.w;
                    purchasesResponseListener.a(billingResult, b_2.z);
                }
                return null;
            }
            case 2: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                String itemType = (String) this.argument;
                p.e("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                ArrayList records = new ArrayList<>();
                // Same paging scheme as kind 1, but always through transaction 9 with apiVersion 6
                // and the extras bundle, producing PurchaseHistoryRecord objects.
                boolean useExtraParams = client.m;
                boolean useApi19 = client.t;
                boolean bundleOption = client.u;
                boolean pendingForSubscriptions = client.v;
                Bundle requestParams = p.b(client.b, useExtraParams, useApi19, bundleOption, pendingForSubscriptions);
                String continuationToken = null;
                PurchasesResult purchasesResult;
                while (true) {
                    // client.k is checked on every pass; when it is false the query ends at once
                    // with BillingResponse.n and no records.
                    if (!client.k) {
                        p.f("BillingClient", "getPurchaseHistory is not supported on current device");
                        purchasesResult = new PurchasesResult(BillingResponse.n, null, 0);
                        break;
                    }
                    Bundle response;
                    try {
                        h1_2 service = client.f;
                        String packageName = client.e.getPackageName();
                        z_2 binder = (z_2) service;
                        Parcel data = binder.t();
                        data.writeInt(6);
                        data.writeString(packageName);
                        data.writeString(itemType);
                        data.writeString(continuationToken);
                        int unused = h2_2.a;
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                        Parcel reply = binder.x1(9, data);
                        response = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                    } catch (RemoteException e) {
                        p.g("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        purchasesResult = new PurchasesResult(BillingResponse.j, null, 0);
                        break;
                    }
                    BillingResult responseOrDefault = w_2.s(response, "getPurchaseHistory()");
                    if (responseOrDefault != BillingResponse.i) {
                        purchasesResult = new PurchasesResult(responseOrDefault, null, 0);
                        break;
                    }
                    ArrayList<String> skuList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    for (int index = 0; index < dataList.size(); index++) {
                        String purchaseData = dataList.get(index);
                        String signature = signatureList.get(index);
                        p.e("BillingClient",
                                "Purchase record found for sku : ".concat(String.valueOf((String) skuList.get(index))));
                        PurchaseHistoryRecord purchaseHistoryRecord;
                        try {
                            // A malformed record reports BillingResponse.h with a null list
                            // straight to the listener and returns, skipping the shared delivery
                            // after the loop.
                            purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException e) {
                            p.g("BillingClient", "Got an exception trying to decode the purchase!", e);
                            purchasesResult = new PurchasesResult(BillingResponse.h, null, 0);
                            ((PurchaseHistoryResponseListener) this.receiver).b(purchasesResult.b, purchasesResult.a);
                            return null;
                        }
                        if (TextUtils.isEmpty(purchaseHistoryRecord.getPurchaseToken())) {
                            p.f("BillingClient", "BUG: empty/null token!");
                        }
                        records.add(purchaseHistoryRecord);
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    p.e("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResponse.i, records, 0);
                        break;
                    }
                }
                ((PurchaseHistoryResponseListener) this.receiver).b(purchasesResult.b, purchasesResult.a);
                return null;
            }
            case 3: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                SkuDetailsRequest skuDetailsRequest = (SkuDetailsRequest) this.argument;
                ProductDetailsResponseListener productDetailsResponseListener = (ProductDetailsResponseListener) this.receiver;
                // getClass() on the client acts only as a null check, so a null owner fails before
                // any work starts.
                client.getClass();
                // Details from all successful batches accumulate here and reach the listener even
                // when a later batch fails.
                ArrayList detailsList = new ArrayList<>();
                String productType = skuDetailsRequest.getProductType();
                List products = skuDetailsRequest.productList;
                int size = products.size();
                int start = 0;
                int responseCode;
                // Product details are requested in batches of at most 20 ids.
                while (true) {
                    if (start >= size) {
                        responseCode = 0;
                        break;
                    }
                    // For example, 45 products go out as [0,20), [20,40) and [40,45); an empty
                    // product list skips straight to code 0 with no details.
                    int next = start + 20;
                    int end = next > size ? size : next;
                    // The batch is copied because subList is only a view backed by the request's
                    // own list.
                    ArrayList batch = new ArrayList<>(products.subList(start, end));
                    ArrayList<String> productIds = new ArrayList<>();
                    int batchSize = batch.size();
                    for (int index = 0; index < batchSize; index++) {
                        productIds.add(((ProductIdItem) batch.get(index)).productId);
                    }
                    Bundle skusBundle = new Bundle();
                    skusBundle.putStringArrayList("ITEM_ID_LIST", productIds);
                    skusBundle.putString("playBillingLibraryVersion", client.b);
                    // Leaving this labelled block through break batchFailed (a caught exception or
                    // a JSON decode error) falls through to code 6 below; breaking the loop
                    // directly keeps the code already set.
                    batchFailed: {
                        Bundle response;
                        try {
                            h1_2 service = client.f;
                            String packageName = client.e.getPackageName();
                            // The pending-purchase flag for subscriptions is added only when both
                            // client.t and client.v are set.
                            int pendingForSubscriptions = client.t && client.v ? 1 : 0;
                            String version = client.b;
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", version);
                            extraParams.putBoolean("enablePendingPurchases", true);
                            extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                            if (pendingForSubscriptions != 0) {
                                extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                            }
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            int batchCount = batch.size();
                            boolean hasOfferIdToken = false;
                            for (int index = 0; index < batchCount; index++) {
                                ProductIdItem product = (ProductIdItem) batch.get(index);
                                offerIdTokens.add(null);
                                hasOfferIdToken |= !TextUtils.isEmpty(null);
                                // A product typed first_party throws NullPointerException, which
                                // the catch below turns into code 6 with the internal-error
                                // message.
                                if (product.productType.equals("first_party")) {
                                    throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                }
                            }
                            if (hasOfferIdToken) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            z_2 binder = (z_2) service;
                            Parcel data = binder.t();
                            data.writeInt(17);
                            data.writeString(packageName);
                            data.writeString(productType);
                            int unused = h2_2.a;
                            data.writeInt(1);
                            skusBundle.writeToParcel(data, 0);
                            data.writeInt(1);
                            extraParams.writeToParcel(data, 0);
                            // Transaction 901 carries two bundles, the item ids and then the
                            // extras, each preceded by the non-null marker.
                            Parcel reply = binder.x1(901, data);
                            response = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                        } catch (Exception e) {
                            p.g("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                            message = "An internal error occurred.";
                            break batchFailed;
                        }
                        String warning;
                        // A null response ends the query with code 4 without consulting any
                        // response code.
                        if (response == null) {
                            warning = "queryProductDetailsAsync got empty product details response.";
                            p.f("BillingClient", warning);
                            message = "Item is unavailable for purchase.";
                            responseCode = 4;
                            break;
                        }
                        // A present DETAILS_LIST counts as success for this batch: its entries are
                        // parsed, the message is cleared and start advances to the next batch.
                        if (response.containsKey("DETAILS_LIST")) {
                            ArrayList<String> detailsJsonList = response.getStringArrayList("DETAILS_LIST");
                            // The key can be present with a null list; that case is reported as
                            // code 4 rather than parsed.
                            if (detailsJsonList != null) {
                                for (int index = 0; index < detailsJsonList.size(); index++) {
                                    String detailsJson = detailsJsonList.get(index);
                                    ProductDetails productDetails;
                                    try {
                                        productDetails = new ProductDetails(detailsJson);
                                    } catch (JSONException e) {
                                        p.g("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                        message = "Error trying to decode SkuDetails.";
                                        break batchFailed;
                                    }
                                    p.e("BillingClient", "Got product details: ".concat(productDetails.toString()));
                                    detailsList.add(productDetails);
                                }
                                message = "";
                                start = next;
                                continue;
                            }
                            warning = "queryProductDetailsAsync got null response list";
                            p.f("BillingClient", warning);
                            message = "Item is unavailable for purchase.";
                            responseCode = 4;
                            break;
                        }
                        // Without DETAILS_LIST, the bundle's own response code and debug message
                        // are used, and a nonzero code is reported as it is.
                        responseCode = p.a(response, "BillingClient");
                        message = p.d(response, "BillingClient");
                        if (responseCode != 0) {
                            p.f("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                            break;
                        }
                        // A zero code with no details list falls out of the block and is reported
                        // as code 6, keeping the message read from the bundle.
                        p.f("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                    }
                    responseCode = 6;
                    break;
                }
                // Only the final batch's outcome sets the code and message; details from the
                // batches that succeeded before it stay in the list.
                BillingResult billingResult = new BillingResult();
                billingResult.a = responseCode;
                billingResult.b = message;
                productDetailsResponseListener.a(billingResult, detailsList);
                return null;
            }
            case 4: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                ConsumeParams consumeParams = (ConsumeParams) this.argument;
                f_2 consumeListener = (f_2) this.receiver;
                client.getClass();
                // The token from ConsumeParams is passed back to the listener on success, failure
                // and exception alike.
                String purchaseToken = consumeParams.b;
                try {
                    p.e("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    int responseCode;
                    // client.m selects transaction 12, whose reply is a Bundle with RESPONSE_CODE
                    // and a debug message, over transaction 5, whose reply is a bare int and
                    // leaves the message empty.
                    if (client.m) {
                        h1_2 service = client.f;
                        String packageName = client.e.getPackageName();
                        boolean useExtraParams = client.m;
                        String version = client.b;
                        Bundle extraParams = new Bundle();
                        // Inside this branch client.m is already true, so the version string is
                        // always added.
                        if (useExtraParams) {
                            extraParams.putString("playBillingLibraryVersion", version);
                        }
                        z_2 binder = (z_2) service;
                        Parcel data = binder.t();
                        data.writeInt(9);
                        data.writeString(packageName);
                        data.writeString(purchaseToken);
                        int unused = h2_2.a;
                        data.writeInt(1);
                        extraParams.writeToParcel(data, 0);
                        Parcel reply = binder.x1(12, data);
                        Bundle response = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        responseCode = response.getInt("RESPONSE_CODE");
                        message = p.d(response, "BillingClient");
                    } else {
                        h1_2 service = client.f;
                        String packageName = client.e.getPackageName();
                        z_2 binder = (z_2) service;
                        Parcel data = binder.t();
                        data.writeInt(3);
                        data.writeString(packageName);
                        data.writeString(purchaseToken);
                        Parcel reply = binder.x1(5, data);
                        responseCode = reply.readInt();
                        reply.recycle();
                    }
                    BillingResult billingResult = new BillingResult();
                    billingResult.a = responseCode;
                    billingResult.b = message;
                    // Both outcomes reach the listener with the same BillingResult; the code only
                    // changes the log level.
                    if (responseCode == 0) {
                        p.e("BillingClient", "Successfully consumed purchase.");
                    } else {
                        p.f("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                    }
                    consumeListener.a(billingResult, purchaseToken);
                } catch (Exception e) {
                    p.g("BillingClient", "Error consuming purchase!", e);
                    consumeListener.a(BillingResponse.j, purchaseToken);
                }
                return null;
            }
            case 5: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                AcknowledgeRequest acknowledgeRequest = (AcknowledgeRequest) this.argument;
                e_2 acknowledgeListener = (e_2) this.receiver;
                client.getClass();
                Bundle response;
                BillingResult billingResult;
                try {
                    h1_2 service = client.f;
                    String packageName = client.e.getPackageName();
                    String purchaseToken = acknowledgeRequest.purchaseToken;
                    String version = client.b;
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", version);
                    z_2 binder = (z_2) service;
                    Parcel data = binder.t();
                    data.writeInt(9);
                    data.writeString(packageName);
                    data.writeString(purchaseToken);
                    int unused = h2_2.a;
                    data.writeInt(1);
                    extraParams.writeToParcel(data, 0);
                    // Transaction 902 sends the package, the purchase token and an extras bundle
                    // holding the version string.
                    Parcel reply = binder.x1(902, data);
                    response = (Bundle) h2_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                } catch (Exception e) {
                    p.g("BillingClient", "Error acknowledge purchase!", e);
                    billingResult = BillingResponse.j;
                    acknowledgeListener.c(billingResult);
                    return null;
                }
                // These reads run outside the try, so if p.a or p.d throws, the exception leaves
                // call() and the listener is never called.
                int responseCode = p.a(response, "BillingClient");
                String debugMessage = p.d(response, "BillingClient");
                billingResult = new BillingResult();
                billingResult.a = responseCode;
                billingResult.b = debugMessage;
                acknowledgeListener.c(billingResult);
                return null;
            }
            default: {
                // Reached for kind 6 and for any other kind not handled above.
                BillingConnection billingConnection = (BillingConnection) this.receiver;
                billingConnection.service.prepare();
                ConnectionState connectionState = billingConnection.service.state;
                // The state must pass requireInitialized and then verify after prepare(); if none
                // of these throws, the branch still ends with IllegalStateException, so it never
                // returns a value.
                Checks.requireInitialized(connectionState);
                connectionState.verify();
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }

    /**
     * Stores the kind unchecked; the second parameter becomes argument and the third becomes
     * receiver, matching the casts in each branch of call().
     */
    public BillingTask(BillingClientImpl client, Object argument, Object receiver, int kind) {
        this.kind = kind;
        this.owner = client;
        this.argument = argument;
        this.receiver = receiver;
    }
}
