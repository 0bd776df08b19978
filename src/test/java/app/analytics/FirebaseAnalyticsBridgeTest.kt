/*
 * Tests how the bridge waits for an analytics connector from a deferred provider, then logs events
 * through it and turns other origins' events into breadcrumbs. The bridge registers a listener
 * under one origin, falls back to a second when the first is taken, and registers under neither
 * when both are taken. A hand-written connector records each event it carries and relays it to
 * every listener.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty
import deferred.TestDeferredProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsBridgeTest {
    /**
     * Nothing is available until provide is called, which lets a test act both before and after
     * the connector exists.
     */
    private val provider = TestDeferredProvider()
    private val bridge = FirebaseAnalyticsBridge(provider)
    private val breadcrumbs = mutableListOf<String>()

    /**
     * A connector with the given origins already taken. As the analytics SDK does, it hands each
     * event to every listener, its origin in the parameters, and it records what it carried.
     */
    private class Connector(vararg taken: String) : AnalyticsConnector {
        val carried = mutableListOf<String>()
        private val listeners = mutableMapOf<String, AnalyticsConnectorListener>()
        private val handle = object : AnalyticsConnectorHandle {
            override fun registerEventNames(names: Set<String>) {}
            override fun unregister() {}
            override fun unregisterEventNames() {}
        }

        init {
            // The prefilled no-op listeners make those origins taken before the bridge tries them.
            taken.forEach { listeners[it] = AnalyticsConnectorListener { _, _ -> } }
        }

        // putIfAbsent returns null only when the origin was free; in that case the handle is
        // returned, and otherwise null, which marks the origin as taken.
        override fun registerAnalyticsConnectorListener(origin: String, listener: AnalyticsConnectorListener) =
            if (listeners.putIfAbsent(origin, listener) == null) handle else null

        override fun logEvent(origin: String, name: String, params: Bundle?) {
            carried += "$origin/$name"
            val event = Bundle().apply {
                putString("name", name)
                putBundle("params", Bundle(params ?: Bundle()).apply { putString("_o", origin) })
            }
            listeners.values.toList().forEach { it.onMessageTriggered(3, event) }
        }

        override fun getMaxUserProperties(origin: String) = 25
        override fun getConditionalUserProperties(origin: String, prefix: String?) = emptyList<ConditionalUserProperty>()
        override fun getUserProperties(includeInternal: Boolean) = emptyMap<String, Any>()
        override fun clearConditionalUserProperty(name: String, clearEventName: String?, clearEventParams: Bundle?) {}
        override fun setConditionalUserProperty(property: ConditionalUserProperty) {}
        override fun setUserProperty(origin: String, name: String, value: Any) {}
    }

    @Test
    fun listenersWaitForTheConnectorThenEventsGoThroughIt() {
        val connector = Connector()
        bridge.listenerRegistrar.registerBreadcrumbHandler { breadcrumbs += it }
        // Logged before the connector exists, this event never reaches carried, so the bridge does
        // not hold it back for later.
        bridge.eventLogger.logEvent("early", Bundle())
        provider.provide(connector)
        bridge.eventLogger.logEvent("_ae", Bundle())
        connector.logEvent("app", "screen_view", Bundle())
        // The bridge's own event goes out under origin clx.
        assertEquals(listOf("clx/_ae", "app/screen_view"), connector.carried)
        // Only screen_view becomes a breadcrumb, written as $A$: followed by JSON of the name and
        // parameters; the bridge's own _ae, which the connector also relays to it, leaves no
        // breadcrumb.
        assertEquals(listOf("\$A\$:{\"name\":\"screen_view\",\"parameters\":{\"_o\":\"app\"}}"), breadcrumbs)
    }

    @Test
    fun registersWithTheCrashOriginWhenTheFirstIsTaken() {
        val connector = Connector("clx")
        provider.provide(connector)
        bridge.listenerRegistrar.registerBreadcrumbHandler { breadcrumbs += it }
        connector.logEvent("app", "screen_view", Bundle())
        // Registered under crash instead, the listener still turns the app's event into one
        // breadcrumb.
        assertEquals(1, breadcrumbs.size)
    }

    @Test
    fun keepsTheInitialOnesWhenBothOriginsAreTaken() {
        val connector = Connector("clx", "crash")
        provider.provide(connector)
        bridge.listenerRegistrar.registerBreadcrumbHandler { breadcrumbs += it }
        bridge.eventLogger.logEvent("_ae", Bundle())
        connector.logEvent("app", "screen_view", Bundle())
        // With no origin free, the bridge's _ae is not carried and no breadcrumb comes.
        assertEquals(listOf("app/screen_view"), connector.carried)
        assertEquals(emptyList<String>(), breadcrumbs)
    }
}
