/*
 * Walks the first-run pickers one at a time. Each picker is started from its intent, a row is
 * tapped, the checked radios are read back, and Next is tapped. Each test then checks what was
 * stored (the locale or a preference) and which screen next() starts. The extra
 * "from_setting_screen" switches every picker's Next to closing the picker without starting
 * anything. The splash test instead drains every start request, so it can count how many language
 * screens were asked for.
 */
package com.jalvevia.practice.vehicle.dmv.ui

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioCardItemBinding
import app.ui.binding.RadioOptionBinding
import app.ui.binding.RadioRowItemBinding
import com.jalvevia.practice.vehicle.dmv.Screens
import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity
import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity
import com.jalvevia.practice.vehicle.dmv.ui.main.MainActivity
import com.jalvevia.practice.vehicle.dmv.ui.splash.SplashActivity
import com.jalvevia.practice.vehicle.dmv.ui.state.SelectStateActivity
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first run: each picker started from its intent, a row tapped, then Next. */
@RunWith(RobolectricTestRunner::class)
class FirstRunScreensTest {
    /** Taps row [index], then tells which rows' radios are checked. */
    private fun tapRow(rows: RecyclerView, index: Int, radio: (View) -> RadioButton): List<Int> {
        // getChildAt counts shown rows, so the row must already be laid out; the tap also gives
        // the click's work a second to run.
        Screens.tap(rows.getChildAt(index))
        // Every shown row is checked, so a single index in the result shows that the earlier pick
        // was cleared.
        return (0 until rows.childCount).filter { radio(rows.getChildAt(it)).isChecked }
    }

    @Test
    fun theSplashTurnedBeforeItsFirstTickGoesOnOnceFromTheNewOne() {
        // Built without setup(), then recreated at once, so the splash is replaced before its
        // timer first fires.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().resume()
        splash.recreate()
        // 12 s lets the new splash finish its course.
        Screens.runFor(12_000)
        assertTrue(splash.get().isFinishing)
        // generateSequence drains the start queue until it returns null. A single entry shows that
        // the old and new splash together started the language screen only once.
        val started = generateSequence { shadowOf(Screens.app).nextStartedActivity }.map { it.component!!.className }
        assertEquals(listOf(LanguageActivity::class.java.name), started.toList())
    }

    @Test
    fun languageMarksTheTappedOneAndNextAppliesItThenReachesSelectState() {
        val views = (Screens.start(LanguageActivity::class.java) as LanguageActivity).binding!!
        // Tapping row 1 checks row 1 and no other.
        assertEquals(listOf(1), tapRow(views.recyclerView, 1) { RadioCardItemBinding.bind(it).selectRadio })
        // Korean, whose ISO code is "ko"
        assertEquals(listOf(4), tapRow(views.recyclerView, 4) { RadioCardItemBinding.bind(it).selectRadio })
        // footerText acts as Next here. It applies the picked locale through AppCompatDelegate, so
        // the check below sees "ko".
        Screens.tap(views.footerText)
        assertEquals("ko", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // next() both takes the request and starts that screen.
        assertEquals(SelectStateActivity::class.java, Screens.next()!!.javaClass)
    }

    @Test
    fun selectStateStoresTheTappedStateAndNextReachesLicenceType() {
        val views = (Screens.start(SelectStateActivity::class.java) as SelectStateActivity).binding!!
        // Row 1 is stored as state 2, one more than its index.
        assertEquals(listOf(1), tapRow(views.recyclerView, 1) { RadioOptionBinding.bind(it).selectRadio })
        assertEquals(2, PrefManager.selectedState())
        // On this screen textView2 acts as Next.
        Screens.tap(views.textView2)
        assertEquals(LicenseTypeActivity::class.java, Screens.next()!!.javaClass)
    }

    @Test
    fun licenceTypeStoresTheTappedTypeAndNextReachesMain() {
        val views = (Screens.start(LicenseTypeActivity::class.java) as LicenseTypeActivity).binding!!
        // Row 2 is stored as licence type 3.
        assertEquals(listOf(2), tapRow(views.recyclerView, 2) { RadioRowItemBinding.bind(it).selectRadio })
        assertEquals(3, PrefManager.licenseType())
        Screens.tap(views.footerText)
        assertEquals(MainActivity::class.java, Screens.next()!!.javaClass)
    }

    @Test
    fun openedFromSettingsNextClosesEachPickerAndGoesNowhere() {
        val fromSettings: Intent.() -> Unit = { putExtra("from_setting_screen", true) }
        val language = Screens.start(LanguageActivity::class.java, fromSettings) as LanguageActivity
        val state = Screens.start(SelectStateActivity::class.java, fromSettings) as SelectStateActivity
        val licence = Screens.start(LicenseTypeActivity::class.java, fromSettings) as LicenseTypeActivity
        // Next on each picker, each tap followed by a second of clock time.
        listOf(language.binding!!.footerText, state.binding!!.textView2, licence.binding!!.footerText).forEach(Screens::tap)
        assertEquals(listOf(true, true, true), listOf(language, state, licence).map { it.isFinishing })
        // None of the three asked to start a screen.
        assertNull(Screens.next())
    }
}
