/*
 * Drives the test list, a practice test and its result screen through taps. completeTest1() takes
 * test 1 to its result and is shared by the last two tests. Database reads run on their own
 * thread, so each step waits with Screens.until before it reads a view.
 */
package com.jalvevia.practice.vehicle.dmv.ui

import android.app.Activity
import androidx.core.view.isVisible
import com.jalvevia.practice.vehicle.dmv.Screens
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list.DMVTestListActivity
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_practice.DMVTestPracticeActivity
import com.jalvevia.practice.vehicle.dmv.ui.question_complete.QuestionCompleteActivity
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test list, a practice test and its result, driven as a user drives them. */
@RunWith(RobolectricTestRunner::class)
class PracticeScreensTest {
    @Test
    fun listsTheStoredStatesTestsAndOnlyTheFirstOpenedIsFree() {
        // State 2 and licence type 3 list tests 11 and 12.
        PrefManager.setSelectedState(2)
        PrefManager.setLicenseType(3)
        val rows = (Screens.start(DMVTestListActivity::class.java) as DMVTestListActivity).binding!!.recyclerView
        // Waits until both rows are laid out, since the reads finish off the main thread.
        Screens.until { rows.childCount == 2 }
        Screens.tap(rows.getChildAt(0))
        // The first row opens practice with its id in "test_id_key".
        assertEquals(11, (Screens.next() as DMVTestPracticeActivity).intent.getIntExtra("test_id_key", 0))
        Screens.tap(rows.getChildAt(1))
        // The second row is locked and opens the subscription screen instead.
        assertEquals(SubscriptionActivity::class.java, Screens.next()!!.javaClass)
    }

    /** Test 1 with the first option picked each time (right for its first question only), then completed. */
    private fun completeTest1(): Pair<Activity, QuestionCompleteActivity> {
        val practice = Screens.start(DMVTestPracticeActivity::class.java) { putExtra("test_id_key", 1) }
        val quiz = (practice as DMVTestPracticeActivity).binding!!
        // The question text is empty until the questions have loaded.
        Screens.until { quiz.secondText.text.isNotEmpty() }
        assertEquals("Stop completely", quiz.firstRadio.text.toString())
        for (question in 1..3) {
            Screens.tap(quiz.firstRadio)
            // Choosing an option shows the answer panel.
            assertTrue(quiz.linearLayout.isVisible)
            // fifthText moves to the next question; after the third there is none.
            if (question < 3) Screens.tap(quiz.fifthText)
        }
        // sixthText completes the test and starts the result screen.
        Screens.tap(quiz.sixthText)
        val result = Screens.next() as QuestionCompleteActivity
        // the counts, and the progress (this test now has a result): loaded after the questions that Restart clears
        Screens.until { result.binding!!.run { firstText.text.isNotEmpty() && thirdText.text.toString() == "1" } }
        return practice to result
    }

    @Test
    fun completingShowsTheCountsAndFinishClosesResultAndTest() {
        val (practice, result) = completeTest1()
        val counts = result.binding!!
        // With the first option right only for question 1, three questions give 1 correct and 2
        // incorrect.
        assertEquals("Correct: 1", counts.firstText.text.toString())
        assertEquals("Incorrect: 2", counts.secondText.text.toString())
        // fifthText is Finish.
        Screens.tap(counts.fifthText)
        assertTrue(result.isFinishing)
        // Robolectric does not deliver results between activities, so the result screen's code is
        // handed to practice by hand.
        shadowOf(practice).receiveResult(result.intent, shadowOf(result).resultCode, null)
        Screens.runFor(100)
        // Practice closes in answer to the result.
        assertTrue(practice.isFinishing)
    }

    @Test
    fun restartClearsTheAnswers() {
        val (_, result) = completeTest1()
        // fourthText is Restart, which clears the stored answers and closes the result.
        Screens.tap(result.binding!!.fourthText)
        Screens.until { result.isFinishing }
        val quiz = (Screens.start(DMVTestPracticeActivity::class.java) { putExtra("test_id_key", 1) } as DMVTestPracticeActivity).binding!!
        Screens.until { quiz.secondText.text.isNotEmpty() }
        // -1 means no radio is checked, so the earlier answer was not restored.
        assertEquals(-1, quiz.radioGroup.checkedRadioButtonId)
        assertFalse(quiz.linearLayout.isVisible)
    }
}
