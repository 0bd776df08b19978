/*
 * Holds at most one loaded interstitial. load() fills the slot on success, and show() empties it
 * before display and reloads after the ad ends.
 */
package ads

import advertising.BaseAdManager
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import premium.contract.PremiumInterface

/** Keeps one loaded interstitial, shows it before an action and then loads the next. */
class InterstitialAdManager(
    private val context: Context,
    private val adUnitId: String,
    premiumInterface: PremiumInterface,
) : BaseAdManager(premiumInterface) {
    /**
     * Null until a load succeeds. A failed load leaves it null, so the next show() runs onGone at
     * once and starts another load.
     */
    private var interstitialAd: InterstitialAd? = null

    fun load() {
        if (!canShowAds()) return
        InterstitialAd.load(context, adUnitId, buildAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }
        })
    }

    /** [onShown] runs when the ad shows, [onGone] once it is gone, or at once when none shows. */
    fun show(activity: Activity, onShown: () -> Any?, onGone: () -> Any?) {
        val ad = interstitialAd
        // For a premium user with an ad in hand, the ad is kept and no load starts. onGone still
        // runs at once.
        if (ad == null || !canShowAds()) {
            // Starts a load so a later show can succeed.
            if (ad == null) load()
            onGone()
            return
        }
        // Cleared before showing, so a show() made while this ad is up finds none and calls onGone
        // straight away.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onShown()
            }

            override fun onAdDismissedFullScreenContent() {
                done()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                done()
            }

            private fun done() {
                onGone()
                load()
            }
        })
        ad.show(activity)
    }
}
