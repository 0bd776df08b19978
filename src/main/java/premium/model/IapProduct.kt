/*
 * Describes one store product and derives its price, offer and trial from the store details. While
 * the details are absent, these fall back to 0, null or false. One-time products read the one-time
 * offer, and subscriptions use OfferDetailsHelper's first offer.
 */
package premium.model

import com.android.billingclient.api.ProductDetails
import premium.util.OfferDetailsHelper

/**
 * A product the app sells. [productDetails] comes from the store once PremiumManager has fetched it;
 * purchases of an [isOwned] product are consumed instead of granting premium. [viewType] is the
 * subscription screen's layout for it (1 a card, 2 a compact row), [count] the number its row shows.
 */
data class IapProduct(
    val sku: String,
    val type: ProductType,
    val productDetails: ProductDetails? = null,
    val isOwned: Boolean = false,
    val viewType: Int = 1,
    val count: Int = 1
) {
    /** The price to pay in micros: the one-time offer's, or the subscription's recurring phase's; 0 before details. */
    val priceMicros: Long
        get() = if (isOneTime()) {
            // Example: a one-time offer priced 9.99 gives 9 990 000 micros.
            productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
        } else {
            // Example: with phases [free week at 0, monthly at 4 990 000], the last phase gives 4
            // 990 000, and hasTrial is true because of the free phase.
            productDetails?.let { OfferDetailsHelper.getOfferDetails(it) }
                ?.let { OfferDetailsHelper.getPricingPhase(it) }?.priceAmountMicros ?: 0
        }

    fun getProductId(): String = sku

    fun isOneTime(): Boolean = type == ProductType.InApp

    /** The offer the user would buy (one-time or subscription offer), null while the store lists none. */
    fun getOffer(): Any? = if (isOneTime()) {
        productDetails?.oneTimePurchaseOfferDetails
    } else {
        productDetails?.let { OfferDetailsHelper.getOfferDetails(it) }
    }

    /** True when the subscription offer starts with a free phase. */
    fun hasTrial(): Boolean = !isOneTime() && productDetails?.let { OfferDetailsHelper.getOfferDetails(it) }
        ?.pricingPhases?.pricingPhaseList.orEmpty().any { it.priceAmountMicros == 0L }
}
