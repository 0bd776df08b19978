/*
 * Covers the saved-question list and the traffic-sign screens. The first test bookmarks a question
 * in practice, then finds it in the saved list and its detail, and deletes it from there. The
 * second test opens a sign category and reads the names of its signs. Rows are counted with
 * childCount, which covers only laid-out rows, so the fixed screen size keeps every expected row
 * on screen.
 */
package com.jalvevia.practice.vehicle.dmv.ui

import app.ui.binding.AvatarCardBinding
import app.ui.binding.CardItemBinding
import com.jalvevia.practice.vehicle.dmv.Screens
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list.DMVTestListActivity
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_practice.DMVTestPracticeActivity
import com.jalvevia.practice.vehicle.dmv.ui.saved_detail.SavedDetailActivity
import com.jalvevia.practice.vehicle.dmv.ui.saved_list.SavedListActivity
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_category.TrafficSignCategoryActivity
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list.TrafficSignListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saved-question and traffic-sign screens, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone's screen: every row shows
class SavedAndSignsScreensTest {
    @Test
    fun bookmarkedQuestionIsListedOpensItsDetailAndDeletingEmptiesTheList() {
        // No state or licence type is stored here, so the list shows the tests for the stored
        // defaults.
        val tests = (Screens.start(DMVTestListActivity::class.java) as DMVTestListActivity).binding!!.recyclerView
        Screens.until { tests.childCount > 0 }
        Screens.tap(tests.getChildAt(0))
        val practice = (Screens.next() as DMVTestPracticeActivity).binding!!
        Screens.until { practice.secondText.text.isNotEmpty() }
        // secondImage bookmarks the question now shown.
        Screens.tap(practice.secondImage)

        val saved = (Screens.start(SavedListActivity::class.java) as SavedListActivity).binding!!
        Screens.until { saved.recyclerView.childCount > 0 }
        // itemCount counts the adapter's entries, so it also confirms that nothing is hidden off
        // screen.
        assertEquals(1, saved.recyclerView.adapter!!.itemCount)
        val row = CardItemBinding.bind(saved.recyclerView.getChildAt(0))
        // The saved row's title is the bookmarked question's text.
        assertEquals(practice.secondText.text, row.titleText.text)
        Screens.tap(row.root)
        val detail = (Screens.next() as SavedDetailActivity).binding!!
        assertEquals(practice.secondText.text, detail.textView2.text)
        assertTrue(detail.radioButton1.isChecked) // its correct answer

        // The trailing icon deletes the entry, and the list then reloads empty.
        Screens.tap(row.trailingIcon)
        Screens.until { saved.recyclerView.adapter!!.itemCount == 0 }
        assertEquals(0, saved.recyclerView.adapter!!.itemCount)
        // With no entries left, textView1 shows the empty message.
        assertTrue(saved.textView1.isShown)
    }

    @Test
    fun categoryListsItsSigns() {
        val categories = (Screens.start(TrafficSignCategoryActivity::class.java) as TrafficSignCategoryActivity).binding!!.recyclerView
        // The three categories must all be laid out before a row is tapped.
        Screens.until { categories.childCount == 3 }
        Screens.tap(categories.getChildAt(1)) // regulation
        val signs = (Screens.next() as TrafficSignListActivity).binding!!.recyclerView
        Screens.until { signs.childCount == 3 }
        // The names are read from the shown rows in list order.
        assertEquals(listOf("Speed limit", "Stop", "Yield"),
            (0 until signs.childCount).map { AvatarCardBinding.bind(signs.getChildAt(it)).titleText.text.toString() })
    }
}
