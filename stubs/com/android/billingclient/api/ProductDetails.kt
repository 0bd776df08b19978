// Stand-in for Play Billing's ProductDetails and its offers (the real client needs the Play Store): the
// details the stand-in BillingClient lists from its catalogue. Only the members the app reads are here.
package com.android.billingclient.api

/**
 * Carries no title, name, description or formatted price, unlike Play Billing's ProductDetails.
 */
data class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    data class OneTimePurchaseOfferDetails(val priceAmountMicros: Long, val priceCurrencyCode: String)

    data class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    data class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    /** One phase of an offer; billingPeriod is ISO 8601 ("P1W", "P1M", "P1Y"). */
    data class PricingPhase(val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String)
}
