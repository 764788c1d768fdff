// Stand-in for RevenueCat's StoreProduct (com.revenuecat.purchases:purchases): a product and its formatted price.
package com.revenuecat.purchases

data class StoreProduct(val productId: String, val price: String)
