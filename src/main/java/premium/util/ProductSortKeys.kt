/*
 * Derives an integer sort key from a subscription's billing period, read as ISO 8601 period text
 * from its recurring phase.
 */
package premium.util

import premium.model.IapProduct
import products.BillingPeriod

object ProductSortKeys {
    /** Longer billing periods sort higher; a product without one (one-time) lowest. */
    @JvmStatic
    fun sortKey(product: IapProduct): Int = getBillingPeriod(product)?.ordinal ?: -1

    /** The subscription's billing period from its recurring phase, null when it is none of the three. */
    @JvmStatic
    fun getBillingPeriod(product: IapProduct): BillingPeriod? {
        // Example: yearly gives Yearly.ordinal 2, monthly 1 and weekly 0. A one-time product, or a
        // period such as P3M, gives null and so a key of −1.
        val offer = product.productDetails?.let { OfferDetailsHelper.getOfferDetails(it) } ?: return null
        return when (OfferDetailsHelper.getPricingPhase(offer)?.billingPeriod) {
            "P1W" -> BillingPeriod.Weekly
            "P1M" -> BillingPeriod.Monthly
            "P1Y" -> BillingPeriod.Yearly
            else -> null
        }
    }
}
