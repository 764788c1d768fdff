// Stand-in for RevenueCat's obfuscated consume callback (com.revenuecat.purchases.google): hands the result on.
package com.revenuecat.purchases.google

import billing.task.BillingResult

class f_2(private val onResult: (BillingResult, String) -> Unit) {
    fun a(result: BillingResult, token: String) = onResult(result, token)
}
