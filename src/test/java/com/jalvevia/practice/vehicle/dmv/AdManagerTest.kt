/*
 * Drives the AdManager singleton with a premium flag kept in the test. init in @Before hands the
 * manager the application, two unit ids and a PremiumInterface that reads and writes `premium`, so
 * a test changes premium status just by setting the field. Work the manager posts to the main
 * looper runs only when idle() is called. Each step of the consent test therefore checks the
 * counter before and after an idle.
 */
package com.jalvevia.practice.vehicle.dmv

import ads.AdManager
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.contract.PremiumInterface

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * The interface reads this field on every call, so a change takes effect on the next manager
     * call.
     */
    private var premium = false
    /**
     * setup() creates, starts and resumes the activity, giving ads a live screen to show on.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun init() = AdManager.instance.init(RuntimeEnvironment.getApplication(), "app-open", "interstitial", object : PremiumInterface {
        override fun isPremium() = premium

        override fun setPremium(premium: Boolean) {
            this@AdManagerTest.premium = premium
        }
    })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun requestAdConsentRunsTheCallersActionWithAndWithoutAnAd() {
        var runs = 0
        // Each run of the action adds one to runs; DisableAdsAction wraps it for the manager.
        val action = { runs++ }
        // No interstitial has loaded yet: the action runs at once.
        AdManager.instance.requestAdConsent(activity, EnableAdsAction.INSTANCE, DisableAdsAction(action))
        assertEquals(1, runs)
        idle()
        // One has loaded now: the action waits until it is gone.
        AdManager.instance.requestAdConsent(activity, EnableAdsAction.INSTANCE, DisableAdsAction(action))
        assertEquals(1, runs)
        // Idling lets the shown interstitial go away, and only then does the waiting action run,
        // which brings runs to 2.
        idle()
        assertEquals(2, runs)
    }

    @Test
    fun aBannerFillsTheContainerUnlessPremium() {
        val container = FrameLayout(activity)
        // With premium set, loadBanner adds no view.
        premium = true
        AdManager.instance.bannerAdManager.loadBanner(container, activity, "banner")
        assertEquals(0, container.childCount)
        premium = false
        // Two loads leave one child, so a repeat load does not stack a second banner in the
        // container.
        AdManager.instance.bannerAdManager.loadBanner(container, activity, "banner")
        AdManager.instance.bannerAdManager.loadBanner(container, activity, "banner")
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
    }
}
