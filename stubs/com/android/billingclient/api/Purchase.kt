// Stand-in for Play Billing's Purchase and PurchaseHistoryRecord (the real client needs the Play Store).
// A Purchase exists only when a test records one (BillingClient.recordPurchases); history stays empty.
package com.android.billingclient.api

class Purchase internal constructor(val products: List<String>, val purchaseToken: String) {
    /**
     * Always PURCHASED, whereas Play Billing also reports PENDING.
     */
    val purchaseState = PurchaseState.PURCHASED

    @Volatile
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class PurchaseHistoryRecord private constructor()
