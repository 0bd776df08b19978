/*
 * Checks that the native ad loader hands loaded ads to the success action, drops them when the
 * activity is finishing, and calls the failure action when a load fails.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import premium.contract.PremiumInterface

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    private val loader = NativeAdLoader(object : PremiumInterface {
        override fun isPremium() = false

        override fun setPremium(premium: Boolean) {}
    })
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val loaded = mutableListOf<NativeAd>()
    private var failed = 0

    private fun load(adId: String, count: Int) {
        loader.loadAd(activity, adId, count, { failed++ }, { ad: NativeAd -> loaded += ad })
        // Idling runs the load callbacks, so each assert sees their effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadedAdsReachTheCaller() {
        load("native", 1)
        load("native", 2)
        // A count of 1 and then a count of 2 give 3 ads, each handed on one at a time.
        assertEquals(3, loaded.size)
        assertEquals(0, failed)
    }

    @Test
    fun anAdForAFinishingActivityIsNotHandedOn() {
        // The activity is finished before loading, so the ad arrives for a finishing activity.
        activity.finish()
        load("native", 1)
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun aFailedLoadCallsTheFailureAction() {
        load("", 1)
        assertEquals(1, failed)
        assertTrue(loaded.isEmpty())
    }
}
