/*
 * Exercises the quiz-side view models (test list, practice and result) against the database that
 * ApplicationModule provides. The expected ids come from the data in that database. Values are
 * read in one of two ways: with first() on a flow, or with await(), which pumps the main looper
 * until a flow filled in viewModelScope holds something. setUp initialises preferences and the
 * locator. The state and licence type that a test writes to preferences decide which tests the
 * list model returns.
 */
package app.quiz

import android.os.Looper
import app.di.ApplicationModule
import app.testlist.TestListFactory
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.adapter.TestItemProvider
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class PracticeViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each get() builds the helper anew through provideAppHelper, just as the app's module does.
     */
    private val database = Provider { ApplicationModule().provideAppHelper(app) }
    private val context = Provider { app }

    @Before
    fun setUp() {
        PrefManager.init(app)
        ServiceLocator.instance.init(app)
    }

    /** The value of a flow that viewModelScope fills on the main looper. */
    private fun <T> await(flow: StateFlow<List<T>>): List<T> {
        // At most 500 rounds of an idle and a 10 ms sleep, so about 5 s pass before the error.
        repeat(500) {
            // idle runs the work posted to the main looper. The sleep gives work on other threads
            // time to finish between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            // An empty list counts as not yet loaded, so a flow whose final value is empty always
            // ends in the error.
            if (flow.value.isNotEmpty()) return flow.value
            Thread.sleep(10)
        }
        error("nothing loaded")
    }

    @Test
    fun listsTheTestsOfTheStoredStateAndLicenceType() = runBlocking {
        PrefManager.setSelectedState(2)
        PrefManager.setLicenseType(3)
        // The factory reads the stored choices. State 2 with licence type 3 yields tests 11 and
        // 12.
        val vm = TestListFactory.create(database, context).get()!!
        assertEquals(listOf(11, 12), vm.tests.first().map { it.id })
    }

    @Test
    fun practiceReadsQuestionsInOrderAndStoresTheAnswers() = runBlocking {
        val vm = QuestionAdapterFactory.create(database, context).get()!!
        // Both loads for test 2 must run before observeAnswers and observeStateTests are read.
        vm.loadAnswers(2)
        vm.loadStateTest(2)
        val answers = vm.observeAnswers().first()
        // Each answer is mapped to its question detail in order, so details[i] belongs to
        // answers[i].
        val details = answers.map { vm.loadQuestion(it.questionId) }
        assertEquals(listOf(4, 5, 6), details.map { it.id })
        assertEquals(answers.map { it.questionId }, details.map { it.id })
        // Before anything is saved, test 2 has a numScore of 2.
        assertEquals(2, vm.observeStateTests().first().single().numScore)

        // Option 2 is stored on the second answer only; the check below expects [0, 2, 0].
        vm.saveAnswer(answers[1].id, 2)
        vm.updateWrong(details[1].id, 4)
        vm.updateFavorite(details[1].id, 1)
        // The second argument becomes numAnswers, which the check below reads as 1.
        vm.saveResult(2, 1)
        assertEquals(listOf(0, 2, 0), vm.observeAnswers().first().map { it.answerTrue })
        val detail = vm.loadQuestion(details[1].id)
        assertEquals(4, detail.wrong)
        assertEquals(1, detail.favorite)
        assertEquals(1, vm.observeStateTests().first().single().numAnswers)
    }

    @Test
    fun resultLoadsTheTestAndRestartClearsItsAnswers() {
        val db = database.get()
        // The question, its detail and the test are first set to non-zero values, so the resets
        // below have something to clear.
        db.setQuestionState(1, 1)
        db.setQuestionDetailValue(1, 1)
        db.setStateTestStatus(1, 1)
        val vm = TestItemProvider.create(database, context).get()!!
        // All three calls run before any flow is awaited; the flows stay empty until the session
        // has loaded.
        vm.setTestId(1)
        vm.loadTest(1)
        vm.sessionJob()
        assertEquals(1, await(vm.resultFlow()).single().numAnswers)
        val questions = await(vm.correctFlow())
        // The correct and incorrect flows hold matching entries in the same order: each questionId
        // on one side equals the id on the other.
        assertEquals(questions.map { it.questionId }, await(vm.incorrectFlow()).map { it.id })
        assertEquals(listOf(1, 2), await(vm.progressFlow()).map { it.id })

        // as the screen's Restart does
        questions.indices.forEach { vm.resetStateTest(questions[it].id); vm.resetQuestion(vm.incorrectFlow().value[it].id) }
        // Sets numAnswers of test 1 back to 0, which the last check reads.
        vm.saveTestResult(1, 0)
        // The database reads are flows, so only the checks run inside runBlocking.
        runBlocking {
            assertEquals(listOf(0, 0, 0), db.getQuestions(1).first().map { it.answerTrue })
            assertEquals(0, db.getQuestionDetail(1).first().wrong)
            assertEquals(0, db.getStateTest(1).first().numAnswers)
        }
    }
}
