// Stand-in for RevenueCat's callback-style calls on Purchases (com.revenuecat.purchases:purchases), run on the
// Play Billing stand-in's tasks; results arrive on the main thread.
package com.revenuecat.purchases

import acknowledge.AcknowledgeRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import billing.task.BillingResult
import billing.task.ProductIdItem
import billing.task.SkuDetailsRequest
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.google.e_2

private val types = listOf("inapp", "subs")

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

private fun BillingResult.error() = PurchasesError(a, b)

/** The store's products among productIds, in-app ones and subscriptions; unknown ids are left out. */
fun Purchases.getProductsWith(
    productIds: List<String>,
    onError: (PurchasesError) -> Unit,
    onGetStoreProducts: (List<StoreProduct>) -> Unit,
) = whenConnected {
    val found = mutableListOf<StoreProduct>()
    fun query(index: Int) {
        if (index == types.size) return onMain { onGetStoreProducts(found) }
        val request = SkuDetailsRequest(types[index], productIds.map { ProductIdItem(it, types[index]) })
        billing.queryProductDetails(request) { result, details ->
            if (result.a != 0) return@queryProductDetails onMain { onError(result.error()) }
            details.mapTo(found) { StoreProduct(it.productId, it.formattedPrice) }
            query(index + 1)
        }
    }
    query(0)
}

/**
 * Reads the purchase history, then the purchases still owned, of both types. The owned, completed ones make the
 * CustomerInfo; those not yet acknowledged are acknowledged.
 */
fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit,
) = whenConnected {
    val owned = mutableListOf<Purchase>()
    fun query(index: Int) {
        if (index == types.size) {
            owned.filter { !it.isAcknowledged }.forEach { purchase ->
                billing.acknowledge(AcknowledgeRequest(purchase.purchaseToken), e_2 { result ->
                    if (result.a != 0) Log.w("Purchases", "Acknowledging ${purchase.products} failed: ${result.b}")
                })
            }
            // Builds CustomerInfo from the Play Store's answers alone, whereas RevenueCat's
            // restore sends the purchases to its backend and returns the customer record the
            // backend gives back.
            return onMain { onSuccess(CustomerInfo(owned.flatMap { it.products }.toSet())) }
        }
        billing.queryPurchaseHistory(types[index]) { history, _ ->
            if (history.a != 0) return@queryPurchaseHistory onMain { onError(history.error()) }
            billing.queryPurchases(types[index]) { result, purchases ->
                if (result.a != 0) return@queryPurchases onMain { onError(result.error()) }
                purchases.filterTo(owned) { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                query(index + 1)
            }
        }
    }
    query(0)
}
