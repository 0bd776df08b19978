/*
 * Each loadBanner() call builds a fresh AdView, swaps it into the container and sends a new
 * request.
 */
package ads

import advertising.BaseAdManager
import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import premium.contract.PremiumInterface

/** Loads the screens' banners. */
class BannerAdManager(premiumInterface: PremiumInterface) : BaseAdManager(premiumInterface) {
    /** Puts a newly loaded banner in place of the container's content, unless the user is premium. */
    fun loadBanner(container: ViewGroup, activity: Activity, adUnitId: String) {
        if (!canShowAds()) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        // The AdView is placed before loadAd() is called. A premium user returns earlier, and the
        // container's content is left untouched.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(buildAdRequest())
    }
}
