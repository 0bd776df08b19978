/*
 * canShowAds() asks the premium flag anew on every call. buildAdRequest() returns a fresh request
 * with no extra settings each time.
 */
package advertising

import com.google.android.gms.ads.AdRequest
import premium.contract.PremiumInterface

/** Base of the ad managers: a premium user gets no ads; builds the request each load sends. */
abstract class BaseAdManager(private val premiumInterface: PremiumInterface) {
    fun canShowAds(): Boolean = !premiumInterface.isPremium()

    fun buildAdRequest(): AdRequest = AdRequest.Builder().build()
}
