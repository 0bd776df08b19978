package app

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import premium.PremiumManager

/**
 * Each test starts the app as a new process would: the once-per-process PremiumManager, which
 * BaseApplication.onCreate initializes, is cleared before the test's application is created.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        PremiumManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
