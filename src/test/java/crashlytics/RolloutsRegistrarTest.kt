/*
 * Checks that the registrar waits for its deferred rollouts component, then subscribes a holder
 * that writes reported rollout states into the given metadata, and that with null metadata nothing
 * is subscribed.
 */
package crashlytics

import deferred.TestDeferredProvider
import metadata.UserMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RolloutsRegistrarTest {
    private val provider = TestDeferredProvider()

    @Test
    fun recordsTheRolloutsItIsToldIntoTheMetadata() {
        val metadata = UserMetadata()
        RolloutsRegistrar(provider).registerRolloutListener(metadata)
        val subscribers = mutableListOf<MetadataHolder>()
        // This component just captures the subscriber handed to it, so the test can report a state
        // change itself.
        provider.provide(RolloutsComponent { subscribers += it })
        subscribers.single().onRolloutsStateChanged(listOf("new_quiz:on"))
        assertEquals(listOf("new_quiz:on"), metadata.rolloutsState)
    }

    @Test
    fun nullMetadataIsOnlyWarnedOf() {
        RolloutsRegistrar(provider).registerRolloutListener(null)
        provider.provide(RolloutsComponent { fail("registered without metadata") })
    }
}
