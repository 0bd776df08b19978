/*
 * Builds two version components, one with a fixed version and one computed from the Context, and
 * feeds them through a hand-made lookup to the provider that joins them into a user agent. It then
 * checks that versions added to the heartbeat controller's set are appended as well.
 */
package components

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.ComponentLookup

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var versions = emptySet<VersionInfo>()
    /**
     * Casts the application to whatever type is asked for, and answers every setOf request with
     * the current versions, so the test decides what the provider sees.
     */
    private val lookup = object : ComponentLookup {
        override fun <T> get(type: Class<T>): T = type.cast(app)
        @Suppress("UNCHECKED_CAST")
        override fun <T> setOf(type: Class<T>): Set<T> = versions as Set<T>
    }

    @Test
    fun versionComponentsMakeTheUserAgent() {
        val fixed = ComponentFactory.createVersionComponent("kotlin", VersionProbe.getKotlinVersion())
        val computed = ComponentFactory.createComponent("app") { (it as Context).packageName }
        // linkedSetOf keeps insertion order, and the expected string relies on that order.
        versions = linkedSetOf(fixed.create(lookup) as VersionInfo, computed.create(lookup) as VersionInfo)
        val userAgent = VersionInfoProvider.component().create(lookup) as UserAgentProvider
        assertEquals("kotlin/${KotlinVersion.CURRENT} app/${app.packageName}", userAgent.userAgent)

        val heartbeats = HeartBeatController.getInstance().registeredVersions
        heartbeats += VersionInfo.create("sync", "3")
        try {
            assertEquals("kotlin/${KotlinVersion.CURRENT} app/${app.packageName} sync/3", userAgent.userAgent)
        } finally {
            // The set comes from getInstance() and nothing else here resets it, so it is emptied
            // in finally even when the assertion fails.
            heartbeats.clear()
        }
    }
}
