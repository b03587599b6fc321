// Stand-in for the billing library's listener and data types (package com.convert.pdf.to.word.utils.billing:
// BillingClientConnectionListener, SubscriptionServiceListener, DataWrappers) that SubscriptionActivity uses
// with the billing stand-in com.example.tigrinyakeyboard.billing.IapConnector. No Play Billing here.
package com.convert.pdf.to.word.utils.billing

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}

interface SubscriptionServiceListener {
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onEmptyPurchasedList()
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
}

class DataWrappers {
    data class ProductDetails(val title: String?, val price: String?, val priceCurrencyCode: String?)

    data class PurchaseInfo(val sku: String)
}
