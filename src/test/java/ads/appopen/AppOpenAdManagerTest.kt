/*
 * Tests the app-open ad manager under Robolectric: the four-hour availability window, retries of
 * failed loads, no ad for premium users, and reloading after a dismissal and when the app comes to
 * the foreground. After acting, each test idles the main looper so queued load and show callbacks
 * run before it asserts. Timber messages are captured to count failed loads.
 */
package ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.contract.PremiumInterface
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppOpenAdManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Backs premiumInterface, so a test makes the user premium by assigning this before it builds
     * the manager.
     */
    private var premium = false
    private val premiumInterface = object : PremiumInterface {
        override fun isPremium() = premium

        override fun setPremium(premium: Boolean) {
            this@AppOpenAdManagerTest.premium = premium
        }
    }
    private val logs = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += message
        }
    }

    /**
     * Timber's trees are global, so this tree lives for one test only and its counts never carry
     * over into the next.
     */
    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds the manager and asks it to load at once; idling lets the load store an ad or log its
     * failure.
     */
    private fun loaded(adUnitId: String = "app-open") =
        AppOpenAdManager(adUnitId, app, premiumInterface).also { it.loadAd(app); idle() }

    /** Shows the ad; true if the listener completed (false: an ad was already up, so it was turned away). */
    private fun showCompletes(manager: AppOpenAdManager, activity: Activity): Boolean {
        var completed = false
        manager.showAd(activity) { completed = true }
        idle()
        return completed
    }

    @Test
    fun anAdIsAvailableForFourHours() {
        val manager = loaded()
        assertTrue(manager.isAdAvailable())
        val loadTime = AppOpenAdManager::class.java.getDeclaredField("loadTime").apply { isAccessible = true }
        // Moves the stored load time four hours into the past by reflection; an ad that old is no
        // longer available.
        loadTime.setLong(manager, loadTime.getLong(manager) - TimeUnit.HOURS.toMillis(4))
        assertFalse(manager.isAdAvailable())
    }

    @Test
    fun aFailedLoadIsRetriedWhileFewerThanThreeAttemptsWereMade() {
        // The stand-in fails every load of an empty ad unit id.
        val manager = loaded("")
        // One loadAd call logs three failures: the first attempt and its retries, stopping at
        // three attempts. The extra loadAd below adds just one more, with no new round of retries.
        assertEquals(3, logs.count { it.startsWith("Ad failed to load") })
        manager.loadAd(app)
        idle()
        assertEquals(4, logs.count { it.startsWith("Ad failed to load") })
        assertFalse(manager.isAdAvailable())
    }

    @Test
    fun aPremiumUserGetsNoAdAndTheListenerStillCompletes() {
        premium = true
        val manager = loaded()
        assertFalse(manager.isAdAvailable())
        // With no ad to show, showAd still runs the listener, so a caller waiting on it carries
        // on.
        assertTrue(showCompletes(manager, activity()))
    }

    @Test
    fun aShownAdIsDroppedAndANewOneLoadedAfterDismissal() {
        val manager = loaded()
        var availableAtDismissal = true
        // The listener runs after the shown ad is dropped; idling then lets the reload finish.
        manager.showAd(activity()) { availableAtDismissal = manager.isAdAvailable() }
        idle()
        assertFalse(availableAtDismissal)
        assertTrue(manager.isAdAvailable())
    }

    @Test
    fun theAppComingToTheForegroundShowsTheAdUnlessPaused() {
        val manager = AppOpenAdManager("app-open", app, premiumInterface)
        // The manifest's androidx.startup provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalvevia.practice.vehicle.dmv.androidx-startup")
        // The app comes to the foreground with no ad ready: the manager loads one for next time.
        val activity = activity()
        assertTrue(manager.isAdAvailable())
        // While paused, the onStart below shows nothing, which is why the later show is not turned
        // away.
        manager.setAppPaused(true)
        manager.onStart(ProcessLifecycleOwner.get())
        // Nothing is showing, so this show goes through to its end.
        assertTrue(showCompletes(manager, activity))
    }
}
