/*
 * Checks that the bridge gives empty answers while its deferred native component has not arrived.
 * It then checks that once the provider delivers the component, the bridge forwards every call to
 * it, including the openSession made before delivery. The fake component records opened session
 * ids and reports a native session only for s1.
 */
package crashlytics

import deferred.TestDeferredProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.SessionSettings

@RunWith(RobolectricTestRunner::class)
class NativeCrashBridgeTest {
    /**
     * Every call on this proxy returns null; the test only compares it by identity.
     */
    private val files = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NativeSessionFiles::class.java)) { _, _, _ -> null } as NativeSessionFiles
    private val opened = mutableListOf<String>()
    private val component = object : NativeComponent {
        override fun openSession(sessionId: String, timestamp: String, timestampMs: Long, sessionSettings: SessionSettings) {
            opened += sessionId
        }
        override fun getNativeSessionFiles(sessionId: String) = files
        override fun isNativeAvailable() = true
        override fun hasNativeSession(sessionId: String) = sessionId == "s1"
    }

    @Test
    fun callsReachTheComponentOnceItArrives() {
        val provider = TestDeferredProvider()
        val bridge = NativeCrashBridge(provider)
        bridge.openSession("s1", "2026-01-01", 1L, SessionSettings())
        assertFalse(bridge.isNativeAvailable)
        assertFalse(bridge.hasNativeSession("s1"))
        assertNull(bridge.getNativeSessionFiles("s1").sessionDir)
        // Before delivery the component has not been called at all.
        assertEquals(emptyList<String>(), opened)

        provider.provide(component)
        // Delivery alone makes the earlier openSession for s1 reach the component.
        assertEquals(listOf("s1"), opened)
        assertTrue(bridge.isNativeAvailable)
        assertTrue(bridge.hasNativeSession("s1"))
        assertSame(files, bridge.getNativeSessionFiles("s1"))
        bridge.openSession("s2", "2026-01-02", 2L, SessionSettings())
        assertEquals(listOf("s1", "s2"), opened)
    }
}
