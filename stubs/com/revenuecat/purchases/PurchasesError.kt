// Stand-in for RevenueCat's PurchasesError (com.revenuecat.purchases:purchases): the store's failed response.
package com.revenuecat.purchases

data class PurchasesError(val code: Int, val message: String?)
