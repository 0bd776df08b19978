/*
 * Picks a product's first subscription offer and that offer's last pricing phase. The token helper
 * returns that same first offer.
 */
package premium.util

import com.android.billingclient.api.ProductDetails

/** Picks the subscription offer the app shows and buys, and the phase that gives its price. */
object OfferDetailsHelper {
    /**
     * Only the first offer counts. A one-time product has no subscription offers, so the result is
     * null.
     */
    @JvmStatic
    fun getOfferDetails(productDetails: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
        productDetails.subscriptionOfferDetails?.firstOrNull()

    /** The recurring phase: the last one, after any free or discounted phase. */
    @JvmStatic
    fun getPricingPhase(offerDetails: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase? =
        offerDetails.pricingPhases.pricingPhaseList.lastOrNull()

    /** The offer whose token a purchase flow for these details carries. */
    @JvmStatic
    fun getTokenFromProductDetails(productDetails: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
        getOfferDetails(productDetails)
}
