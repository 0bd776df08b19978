/*
 * Checks that the logger built by AnalyticsLogger.create keeps what it is given and answers later
 * queries from it: the ids, user properties, conditional properties, the current screen and the
 * default event parameters.
 */
package analytics

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    @Test
    fun callsReachTheMeasurementSdkWhichAnswersFromWhatItKeeps() {
        val app = RuntimeEnvironment.getApplication()
        val logger = AnalyticsLogger.create(app, "app", "tag", "1:42:android:dmv", Bundle().apply { putString("source", "splash") })
        assertEquals(app.packageName, logger.appId)
        assertEquals("1:42:android:dmv", logger.gmpAppId)

        logger.setUserProperty("app", "license", "car")
        logger.setUserProperty("app", "state", "CA")
        // The prefix lic keeps only the property names that start with it.
        assertEquals(mapOf("license" to "car"), logger.getUserProperties("app", "lic", false))
        logger.clearUserProperty("license")
        assertEquals(mapOf("state" to "CA"), logger.getUserProperties("app", null, false))

        val property = Bundle()
        logger.setConditionalUserProperty("premium", "app", property)
        assertEquals(listOf(property), logger.getConditionalUserProperties("premium", "app"))

        logger.setCurrentScreen(null, "Home", "HomeFragment")
        assertEquals("Home", logger.currentScreenName)
        assertEquals("HomeFragment", logger.currentScreenClass)

        logger.setDefaultEventParameters(Bundle().apply { putString("state", "CA") })
        // The defaults set here join those given to create, so both keys show.
        assertEquals(setOf("source", "state"), logger.getDefaultEventParameters(null).keySet())
        val events = mutableListOf<String>()
        logger.addEventListener { origin, name, params -> events += "$origin/$name/${params.getString("state")}" }
        logger.logEvent("app", "test_started", Bundle())
        // The event was logged with an empty Bundle, yet the listener reads state CA, so the
        // default parameters are merged into each event.
        assertEquals(listOf("app/test_started/CA"), events)
    }
}
