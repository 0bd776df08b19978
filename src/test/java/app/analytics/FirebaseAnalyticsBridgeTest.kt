package app.analytics

import android.os.Bundle
import deferred.TestDeferredProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsBridgeTest {
    private val provider = TestDeferredProvider()
    private val bridge = FirebaseAnalyticsBridge(provider)
    private val carried = mutableListOf<String>()
    private val breadcrumbs = mutableListOf<String>()

    /** A connector that shows each event it carries, with the given origins already taken. */
    private fun connector(vararg taken: String) = a6.a_2().apply {
        a("watch") { origin, name, _ -> carried += "$origin/$name" }
        taken.forEach { a(it) { _, _, _ -> } }
    }

    @Test
    fun listenersWaitForTheConnectorThenEventsGoThroughIt() {
        val connector = connector()
        bridge.listenerRegistrar.a { name, _ -> breadcrumbs += name }
        bridge.eventLogger.a("early", Bundle())
        provider.provide(connector)
        bridge.eventLogger.a("crash", Bundle())
        connector.b("app", "screen_view", Bundle())
        assertEquals(listOf("clx/crash", "app/screen_view"), carried)
        assertEquals(listOf("screen_view"), breadcrumbs)
    }

    @Test
    fun registersWithTheCrashOriginWhenTheFirstIsTaken() {
        val connector = connector("clx")
        provider.provide(connector)
        bridge.listenerRegistrar.a { name, _ -> breadcrumbs += name }
        connector.b("app", "screen_view", Bundle())
        assertEquals(listOf("screen_view"), breadcrumbs)
    }

    @Test
    fun keepsTheInitialOnesWhenBothOriginsAreTaken() {
        val connector = connector("clx", "crash")
        provider.provide(connector)
        bridge.listenerRegistrar.a { name, _ -> breadcrumbs += name }
        bridge.eventLogger.a("crash", Bundle())
        connector.b("app", "screen_view", Bundle())
        assertEquals(listOf("app/screen_view"), carried)
        assertEquals(emptyList<String>(), breadcrumbs)
    }
}
