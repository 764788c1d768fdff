/*
 * Drives BillingClientImpl against a PlayStoreBilling instance that Robolectric returns as the
 * bound billing service. Each test checks both what the listener receives and the request lists
 * the store records in store.log. The @Before step connects, pumps the main looper until the
 * connection callback fires, then empties the log, so every test reads its own requests from index
 * 0. Each helper starts one client call, blocks on the returned future, and leaves the listener's
 * values in the shared result, list and token fields, which later calls overwrite. Tests tune the
 * store (page size, one-shot answers, dead) or the client's fields before calling.
 */
package billing;

import static org.junit.Assert.*;

import acknowledge.AcknowledgeRequest;
import android.app.Application;
import android.os.Bundle;
import billing.task.*;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.PlayStoreBilling;
import com.revenuecat.purchases.google.e_2;
import com.revenuecat.purchases.google.f_2;
import connection.*;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The billing client's tasks against the Play Store stand-in, bound as the billing service. */
@RunWith(RobolectricTestRunner.class)
public class BillingTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    /**
     * Bound when the test instance is built, before connect() starts a connection, so the client's
     * bind request finds this store.
     */
    private final PlayStoreBilling store = PlayStoreBinding.bind(app);
    private BillingClientImpl client;
    /**
     * Written by every listener and never reset, so each assertion reads the answer of the latest
     * call; list is null after a listener that passed null.
     */
    private BillingResult result;
    private List<?> list;
    private String token;
    private boolean ready;

    @Before
    public void connect() throws Exception {
        client = new BillingClientImpl(app, true, false);
        assertTrue(client.startConnection(() -> ready = true));
        // startConnection only begins binding; ready flips when the answer is posted to the main
        // looper, which idleUntil pumps.
        PlayStoreBinding.idleUntil(() -> ready);
        // Clearing after the connection makes log index 0 the test's first request.
        store.log.clear();
    }

    private void owned() throws Exception {
        // get() blocks until the task has run, so the listener's values are in place when the
        // helper returns.
        client.queryPurchases("inapp", (r, l) -> { result = r; list = l; }).get();
    }

    private void history() throws Exception {
        client.queryPurchaseHistory("inapp", (r, l) -> { result = r; list = l; }).get();
    }

    private void details(String type, String... ids) throws Exception {
        List<ProductIdItem> items = new ArrayList<>();
        for (String id : ids) items.add(new ProductIdItem(id, type));
        // The request type is fixed to inapp while each item carries the given type, so
        // details("first_party", ...) sends items whose type differs from the request's.
        client.queryProductDetails(new SkuDetailsRequest("inapp", items), (r, l) -> { result = r; list = l; }).get();
    }

    private void consume(String purchaseToken) throws Exception {
        client.consume(new ConsumeParams(purchaseToken), new f_2((r, t) -> { result = r; token = t; return null; })).get();
    }

    private void acknowledge(String purchaseToken) throws Exception {
        client.acknowledge(new AcknowledgeRequest(purchaseToken), new e_2(r -> { result = r; return null; })).get();
    }

    /**
     * A store answer holding only a response code and none of the lists a success carries.
     */
    private static Bundle code(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private void assertResult(int code, String message) {
        assertEquals(code, result.a);
        assertEquals(message, result.b);
    }

    @Test
    public void buyIntentForProductOnSale() throws Exception {
        store.addProduct("pro_licence", "inapp", "Pro", "1,99 €");
        Bundle answer = client.getBuyIntent("pro_licence", "inapp").get();
        assertEquals(0, answer.getInt("RESPONSE_CODE"));
        assertNotNull(answer.getParcelable("BUY_INTENT"));
        assertEquals(Arrays.asList(3, 3, pkg, "pro_licence", "inapp", null), store.log.get(0));
    }

    @Test
    public void ownedPurchasesAreReadPageByPage() throws Exception {
        store.pageSize = 1;
        for (int i = 0; i < 3; i++) store.grant("pro_licence", "inapp");
        owned();
        assertResult(0, "");
        assertEquals(3, list.size());
        Purchase last = (Purchase) list.get(2);
        // Grant tokens are numbered from one, so the third purchase read is token3.
        assertEquals("token3", last.getPurchaseToken());
        assertEquals(List.of("pro_licence"), last.getProducts());
        assertEquals(3, store.log.size());
        for (int i = 0; i < 3; i++) {
            List<Object> request = store.log.get(i);
            // With one purchase per page, three grants take three requests; the fifth element is
            // null on the first request, then "1" and "2" on the following pages.
            assertEquals(Arrays.asList(11, 19, pkg, "inapp", i == 0 ? null : "" + i), request.subList(0, 5));
            assertTrue(((Bundle) request.get(5)).getBoolean("enablePendingPurchases"));
        }
    }

    @Test
    public void historyKeepsConsumedPurchases() throws Exception {
        String consumed = store.grant("pro_licence", "inapp");
        // Consuming removes the purchase from owned(), yet the history request, the log's second
        // entry, still returns it.
        consume(consumed);
        history();
        assertResult(0, "");
        assertEquals(consumed, ((com.android.billingclient.api.PurchaseHistoryRecord) list.get(0)).getPurchaseToken());
        assertEquals(Arrays.asList(9, 6, pkg, "inapp", null), store.log.get(1).subList(0, 5));
        owned();
        assertTrue(list.isEmpty());
    }

    @Test
    public void productDetailsAreAskedForInBatchesOfTwenty() throws Exception {
        store.addProduct("p0", "inapp", "First", "1 €");
        store.addProduct("p44", "inapp", "Last", "2 €");
        // Forty-five ids with only p0 and p44 on sale: the client sends them 20, 20 and 5 in
        // order, and only the two known products come back, p44 second with its 2 € price.
        String[] ids = new String[45];
        for (int i = 0; i < ids.length; i++) ids[i] = "p" + i;
        details("inapp", ids);
        assertResult(0, "");
        assertEquals(2, list.size());
        assertEquals("2 €", ((ProductDetails) list.get(1)).getFormattedPrice());
        int[] sizes = {20, 20, 5};
        for (int i = 0; i < 3; i++) {
            List<Object> request = store.log.get(i);
            assertEquals(Arrays.asList(901, 17, pkg, "inapp"), request.subList(0, 4));
            assertEquals(sizes[i], ((Bundle) request.get(4)).getStringArrayList("ITEM_ID_LIST").size());
            assertEquals("PRODUCT_DETAILS", ((Bundle) request.get(5)).getString("SKU_DETAILS_RESPONSE_FORMAT"));
        }
    }

    @Test
    public void consumedPurchaseIsNoLongerOwned() throws Exception {
        String granted = store.grant("pro_licence", "inapp");
        consume(granted);
        assertResult(0, "");
        assertEquals(granted, token);
        assertEquals(Arrays.asList(12, 9, pkg, granted), store.log.get(0).subList(0, 4));
        owned();
        assertTrue(list.isEmpty());
    }

    @Test
    public void acknowledgedPurchaseShowsAcknowledged() throws Exception {
        String granted = store.grant("pro_licence", "inapp");
        acknowledge(granted);
        assertResult(0, "");
        assertEquals(Arrays.asList(902, 9, pkg, granted), store.log.get(0).subList(0, 4));
        owned();
        assertTrue(((Purchase) list.get(0)).isAcknowledged());
    }

    @Test
    public void clientSideGuardRefuses() {
        // A task run directly on the client side throws inside call() instead of calling the
        // store.
        BillingTask task = new BillingTask(new BillingConnection(new ConnectionService()), null, "call");
        IllegalStateException e = assertThrows(IllegalStateException.class, task::call);
        assertEquals("Unexpected call on client side", e.getMessage());
    }

    @Test
    public void lostServiceAnswersDisconnected() throws Exception {
        String granted = store.grant("pro_licence", "inapp");
        // Against the dead store most calls report -1 with the disconnected message, history
        // passes a null list, and product details report 6 instead.
        store.dead = true;
        owned();
        assertResult(-1, "Service connection is disconnected.");
        assertTrue(list.isEmpty());
        history();
        assertEquals(-1, result.a);
        assertNull(list);
        consume(granted);
        assertEquals(-1, result.a);
        acknowledge(granted);
        assertEquals(-1, result.a);
        details("inapp", "pro_licence");
        assertResult(6, "An internal error occurred.");
        // With f cleared owned() still reports -1, and the empty log shows that none of this
        // test's calls reached the store's log.
        client.f = null;
        owned();
        assertEquals(-1, result.a);
        assertTrue(store.log.isEmpty());
    }

    @Test
    public void storeErrorsReachTheListeners() throws Exception {
        // answerNext queues one answer for the next request logged under that leading number;
        // code(3) has no purchase lists, so the listener gets an empty list.
        store.answerNext(11, code(3));
        owned();
        assertEquals(3, result.a);
        assertTrue(list.isEmpty());
        store.answerNext(901, code(3));
        details("inapp", "pro_licence");
        assertEquals(3, result.a);
        // Each list holds one unparseable entry, so a success code with these lists turns into 6
        // and a null list for history.
        Bundle malformed = code(0);
        for (String key : new String[] {"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"})
            malformed.putStringArrayList(key, new ArrayList<>(List.of("{")));
        store.answerNext(9, malformed);
        history();
        assertEquals(6, result.a);
        assertNull(list);
        consume("unknown");
        assertResult(8, "Item not owned.");
        // Counted before the last two calls: neither the foreign item type nor history with k
        // false adds a request, so the client refuses both itself.
        int requests = store.log.size();
        details("first_party", "pro_licence");
        assertResult(6, "An internal error occurred.");
        client.k = false;
        history();
        assertResult(-2, "Client does not support get purchase history.");
        assertEquals(requests, store.log.size());
    }

    @Test
    public void storeWithoutExtraParamsGetsApi3Calls() throws Exception {
        // With m false the requests carry no trailing bundle, so whole logged lists are compared
        // rather than their first elements.
        client.m = false;
        String granted = store.grant("pro_licence", "inapp");
        owned();
        assertEquals(1, list.size());
        consume(granted);
        assertResult(0, "");
        assertEquals(Arrays.asList(4, 3, pkg, "inapp", null), store.log.get(0));
        assertEquals(Arrays.asList(5, 3, pkg, granted), store.log.get(1));
    }
}
