// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases:purchases), not served here: one configured instance
// owning a billing client; requests made while the Play Store service is still binding wait for it.
package com.revenuecat.purchases

import android.content.Context
import billing.task.BillingClientImpl

class Purchases private constructor(private val context: Context) {
    internal val billing = BillingClientImpl(context, true, false)
    private val waiting = mutableListOf<() -> Unit>()
    private var connecting: Boolean = billing.startConnection {
        connecting = false
        waiting.forEach { it() }
        waiting.clear()
    }

    /** Runs request now, or once the service has connected (main thread). */
    internal fun whenConnected(request: () -> Unit) {
        if (connecting) waiting += request else request()
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no Purchases instance: call Purchases.configure(context) first")

        /**
         * Takes only a context, whereas RevenueCat's configure needs a PurchasesConfiguration that
         * carries an API key.
         */
        @JvmStatic
        fun configure(context: Context): Purchases =
            instance?.takeIf { it.context === context } ?: Purchases(context).also { instance = it }
    }
}
