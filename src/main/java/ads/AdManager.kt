/*
 * Holds the ad managers as one shared object. init() starts the ads library, builds each manager
 * over the same premium check, and starts the first app-open and interstitial loads. Screens then
 * reach the banner, native and app-open managers through the read-only properties. The
 * interstitial stays private and is used only through requestAdConsent(). Any member used before
 * init() throws, because the properties are lateinit.
 */
package ads

import ads.appopen.AppOpenAdManager
import android.app.Activity
import android.app.Application
import app.ads.NativeAdLoader
import com.google.android.gms.ads.MobileAds
import premium.contract.PremiumInterface

/**
 * The app's ads, reached as [instance]: banners, native ads, the app-open ad and the interstitial
 * shown before an action. The application calls [init] once, before any screen uses them.
 */
class AdManager {
    /**
     * Only init() assigns these. A second init() call replaces every manager and drops any
     * interstitial already loaded.
     */
    lateinit var bannerAdManager: BannerAdManager
        private set
    lateinit var nativeAdLoader: NativeAdLoader
        private set
    lateinit var appOpenAdManager: AppOpenAdManager
        private set
    private lateinit var interstitialAdManager: InterstitialAdManager

    fun init(
        application: Application,
        appOpenAdUnitId: String,
        interstitialAdUnitId: String,
        premiumInterface: PremiumInterface,
    ) {
        MobileAds.initialize(application)
        bannerAdManager = BannerAdManager(premiumInterface)
        nativeAdLoader = NativeAdLoader(premiumInterface)
        appOpenAdManager = AppOpenAdManager(appOpenAdUnitId, application, premiumInterface)
        interstitialAdManager = InterstitialAdManager(application, interstitialAdUnitId, premiumInterface)
        appOpenAdManager.loadAd(application)
        interstitialAdManager.load()
    }

    /**
     * Shows the interstitial when one is loaded and the user is not premium: [onShown] runs when it
     * shows, [onGone] once it is gone; when none shows, [onGone] runs at once. (Any? results: the
     * Java callers hand in raw Function0s.)
     */
    fun requestAdConsent(activity: Activity, onShown: () -> Any?, onGone: () -> Any?) =
        interstitialAdManager.show(activity, onShown, onGone)

    /**
     * Set while a full-screen ad is up (EnableAdsAction when it shows, DisableAdsAction once it is
     * gone): the app-open ad does not show over it.
     */
    fun setAdsEnabled(enabled: Boolean) = appOpenAdManager.setAppPaused(enabled)

    companion object {
        // As a static field, Java code reads AdManager.instance directly, with no Companion
        // accessor.
        @JvmField
        val instance = AdManager()
    }
}
