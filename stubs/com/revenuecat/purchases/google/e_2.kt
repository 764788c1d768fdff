// Stand-in for RevenueCat's obfuscated acknowledge callback (com.revenuecat.purchases.google): hands the result on.
package com.revenuecat.purchases.google

import billing.task.BillingResult

class e_2(private val onResult: (BillingResult) -> Unit) {
    fun c(result: BillingResult) = onResult(result)
}
