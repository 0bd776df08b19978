/*
 * Starts Main and exercises its two tabs. tab() selects a bottom-navigation item and returns the
 * view of the one fragment then resumed. The home tab's view is read through NativeAdDialogBinding
 * and the settings tab's view through NativeAdCardBinding. opens() taps a view and compares the
 * intent it started with the expected one. Both intents are compared as URI strings, so the
 * component and every extra with its type must match. The last settings entries start external
 * intents whose data or wrapped extra is checked instead.
 */
package com.jalvevia.practice.vehicle.dmv.ui

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.NativeAdCardBinding
import app.ui.binding.NativeAdDialogBinding
import com.jalvevia.practice.vehicle.dmv.R
import com.jalvevia.practice.vehicle.dmv.Screens
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list.DMVTestListActivity
import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity
import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity
import com.jalvevia.practice.vehicle.dmv.ui.main.MainActivity
import com.jalvevia.practice.vehicle.dmv.ui.saved_list.SavedListActivity
import com.jalvevia.practice.vehicle.dmv.ui.state.SelectStateActivity
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_category.TrafficSignCategoryActivity
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list.TrafficSignListActivity
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Main as the app starts it: the bottom navigation turns to a tab, whose buttons open their screens. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val app get() = Screens.app

    /** Starts Main, picks the tab and gives the view of the fragment now in front. */
    private fun tab(item: Int): View {
        val main = Screens.start(MainActivity::class.java) as MainActivity
        // Setting selectedItemId switches the tab the same way a tap on that item does.
        main.binding!!.bottomNavigation.selectedItemId = item
        Screens.runFor(1000)
        // single throws unless exactly one fragment is resumed.
        return main.supportFragmentManager.fragments.single { it.isResumed }.requireView()
    }

    /** Taps [view] and gives what it asked to start. */
    private fun tap(view: View): Intent {
        Screens.tap(view)
        // Takes the intent off the start queue, so each tap is checked against its own request
        // only.
        return shadowOf(app).nextStartedActivity
    }

    private fun opens(view: View, type: Class<*>, vararg extras: Pair<String, Any>) =
        assertEquals(Intent(app, type).putExtras(bundleOf(*extras)).toUri(0), tap(view).toUri(0))

    @Test
    fun homeShowsTheStoredStateAndLicenceTypeAndEachButtonOpensItsScreen() {
        // State 2 and licence type 2 give "State: New York" and "Motorcycle" on the home tab.
        PrefManager.setSelectedState(2)
        PrefManager.setLicenseType(2)
        val home = NativeAdDialogBinding.bind(tab(R.id.navigation_home))
        assertEquals(
            listOf("Motorcycle practice test", "Motorcycle", "State: New York"),
            listOf(home.titleText, home.subtitleText, home.bodyText).map { it.text.toString() },
        )
        opens(home.iconOne, SubscriptionActivity::class.java)
        // Both sign buttons open the same list screen; only the category key differs.
        opens(home.iconTwo, TrafficSignListActivity::class.java, "category_traffic_sign_key" to "warning")
        opens(home.iconThree, TrafficSignListActivity::class.java, "category_traffic_sign_key" to "regulation")
        opens(home.negativeButton, TrafficSignCategoryActivity::class.java)
        opens(home.footerText, TrafficSignCategoryActivity::class.java)
        opens(home.positiveButton, DMVTestListActivity::class.java)
        opens(home.leftCard, SavedListActivity::class.java)
        // The licence card opens the picker in its from-settings mode, so Next there closes the
        // picker.
        opens(home.rightCard, LicenseTypeActivity::class.java, "from_setting_screen" to true)
    }

    @Test
    fun settingsEntriesOpenTheirScreensAndActions() {
        val settings = NativeAdCardBinding.bind(tab(R.id.navigation_settings))
        opens(settings.titleText, SubscriptionActivity::class.java)
        opens(settings.subtitleText, SelectStateActivity::class.java, "from_setting_screen" to true)
        opens(settings.descriptionText, LicenseTypeActivity::class.java, "from_setting_screen" to true)
        opens(settings.priceText, LanguageActivity::class.java, "from_setting_screen" to true)
        // The rating entry opens the store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", tap(settings.ratingText).dataString)
        assertEquals(app.getString(R.string.privacy_policy_url), tap(settings.callToActionText).dataString)
        // The support entry puts the mail intent under EXTRA_INTENT, as a chooser intent does.
        val mail = tap(settings.sponsoredText).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(app.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // A mailto: selector limits the choice to mail apps while the inner intent keeps the
        // address.
        assertEquals("mailto:", mail.selector!!.dataString)
    }
}
