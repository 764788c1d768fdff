// Stand-in for RevenueCat's CustomerInfo (com.revenuecat.purchases:purchases): what the user owns.
package com.revenuecat.purchases

class CustomerInfo(val allPurchasedSkus: Set<String>)
