// Stand-in for the Google Play Billing connector (com.example.tigrinyakeyboard.billing.IapConnector, the
// billing library's client). There is no store here: it connects, lists the subscription products it knows
// with prices from its own small table, and answers every purchase unpaid (the flow ends with no purchase).
// Only a test's own call, recordPurchaseForTest, can mark a product bought; after that a connector reports
// it as restored when it connects and as purchased when that product is subscribed to.
package com.example.tigrinyakeyboard.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.convert.pdf.to.word.utils.billing.BillingClientConnectionListener
import com.convert.pdf.to.word.utils.billing.DataWrappers
import com.convert.pdf.to.word.utils.billing.SubscriptionServiceListener

class IapConnector(context: Context, private val subscriptionKeys: List<String>, key: String) {
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    private val main = Handler(Looper.getMainLooper())

    init {
        // Connects after the caller has added its listeners, as the real client answers asynchronously.
        main.post { connect() }
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    fun subscribe(activity: Activity, productId: String) {
        main.post {
            if (productId in purchased) {
                subscriptionListeners.forEach { it.onSubscriptionPurchased(DataWrappers.PurchaseInfo(productId)) }
            } else {
                Log.d(TAG, "subscribe($productId): not paid, no purchase")
            }
        }
    }

    private fun connect() {
        connectionListeners.forEach { it.onConnected(true, BILLING_RESPONSE_OK) }
        val prices = subscriptionKeys.distinct().mapNotNull { sku ->
            PRICES[sku]?.let { (title, price) -> sku to listOf(DataWrappers.ProductDetails(title, price, CURRENCY)) }
        }.toMap()
        subscriptionListeners.forEach { it.onPricesUpdated(prices) }
        val owned = subscriptionKeys.distinct().filter { it in purchased }
        subscriptionListeners.forEach { listener ->
            if (owned.isEmpty()) listener.onEmptyPurchasedList()
            else owned.forEach { listener.onSubscriptionRestored(DataWrappers.PurchaseInfo(it)) }
        }
    }

    companion object {
        private const val TAG = "IapConnector"
        private const val BILLING_RESPONSE_OK = 0
        private const val CURRENCY = "USD"
        private val PRICES = mapOf(
            "sku_removeads" to ("Remove ads, weekly" to "1.99"),
            "sku_removeads_monthly" to ("Remove ads, monthly" to "4.99"),
            "sku_removeads_yearly" to ("Remove ads, yearly" to "29.99"),
        )
        private val purchased = mutableSetOf<String>()

        @VisibleForTesting
        fun recordPurchaseForTest(sku: String) {
            purchased.add(sku)
        }

        @VisibleForTesting
        fun clearPurchasesForTest() {
            purchased.clear()
        }
    }
}
