// Stand-in for Play Billing's BillingClient: the real client needs the Play Store, which these machines
// lack. It connects at once, lists product details from a small catalogue of its own, answers every
// purchase flow unpaid (the listener hears that the user cancelled), and holds no purchases but those a
// test records. Only the members the app calls are here.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady = false
        private set

    /**
     * Reports OK before returning, whereas Play Billing binds to the Play Store and calls
     * onBillingSetupFinished later.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun isFeatureSupported(feature: String) = BillingResult(
        if (feature == "subscriptions") BillingResponseCode.OK else BillingResponseCode.FEATURE_NOT_SUPPORTED
    )

    /** No one pays here: the flow ends as if the user had backed out of it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Play Billing returns OK once its purchase screen opens and reports the outcome later;
        // here the cancel reaches the listener before the return.
        val result = BillingResult(BillingResponseCode.USER_CANCELED)
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    internal fun productDetails(params: QueryProductDetailsParams): List<ProductDetails> =
        params.productList.mapNotNull { asked ->
            catalogue.find { it.productId == asked.productId && it.productType == asked.productType }
        }

    internal fun purchases(productType: String): List<Purchase> =
        recorded.filter { purchase -> catalogue.any { it.productId in purchase.products && it.productType == productType } }

    internal fun acknowledge(purchaseToken: String): BillingResult {
        val purchase = recorded.find { it.purchaseToken == purchaseToken }
            ?: return BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        purchase.isAcknowledged = true
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun consume(purchaseToken: String) = BillingResult(
        if (recorded.removeIf { it.purchaseToken == purchaseToken }) BillingResponseCode.OK
        else BillingResponseCode.ITEM_NOT_OWNED
    )

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams) = this

        // Checks nothing, whereas Play Billing's build throws when no purchases listener was set
        // or pending purchases were not enabled.
        fun build() = BillingClient(listener)
    }

    object BillingResponseCode {
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val SUBS = "subs"
    }

    companion object {
        // id, type, price in micros, currency, billing period, free trial
        private val catalogue = listOf(
            subscription("premium_weekly", 2_990_000, "USD", "P1W", null),
            subscription("premium_monthly", 7_990_000, "USD", "P1M", null),
            subscription("premium_yearly", 29_990_000, "USD", "P1Y", "P3D"),
            ProductDetails("premium_lifetime", "inapp",
                ProductDetails.OneTimePurchaseOfferDetails(49_990_000, "USD"), null),
        )

        private val recorded = CopyOnWriteArrayList<Purchase>()

        private fun subscription(id: String, micros: Long, currency: String, period: String, trial: String?) =
            ProductDetails(id, SkuType.SUBS, null, listOf(
                ProductDetails.SubscriptionOfferDetails("$id-offer", ProductDetails.PricingPhases(
                    listOfNotNull(trial?.let { ProductDetails.PricingPhase(0, currency, it) },
                        ProductDetails.PricingPhase(micros, currency, period))
                ))
            ))

        fun newBuilder(context: Context) = Builder()

        /**
         * For tests only (nothing in the app calls it): the store then holds one paid, unacknowledged
         * purchase of each catalogue product named, and nothing else.
         */
        @JvmStatic
        fun recordPurchases(vararg productIds: String): List<Purchase> {
            recorded.clear()
            productIds.forEach { id ->
                require(catalogue.any { it.productId == id }) { "Not in the catalogue: $id" }
                recorded.add(Purchase(listOf(id), UUID.randomUUID().toString()))
            }
            return recorded.toList()
        }
    }
}

class BillingResult internal constructor(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}
