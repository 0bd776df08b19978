/*
 * Robolectric calls onSetupApplicationState before each test's application is created, which is
 * when both resets have to happen.
 */
package app

import com.android.billingclient.api.BillingClient
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import premium.PremiumManager

/**
 * Each test starts the app as a fresh install would: the once-per-process PremiumManager, which
 * BaseApplication.onCreate initializes, is cleared before the test's application is created, and
 * the billing stand-in holds no purchase.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // INSTANCE is a static field, so the receiver passed to set is null.
        PremiumManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        BillingClient.recordPurchases()
    }
}
