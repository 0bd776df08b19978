/*
 * Loads a finished test's data from the database into four StateFlows, each starting empty, for
 * the result screen to collect. The test id is set first with setTestId, then sessionJob fills the
 * questions, their details and the state's test list, while loadTest fills the result on its own.
 * The reset and save methods write straight to the database and return its answer.
 */
package ui.adapter

import androidx.lifecycle.viewModelScope
import app.database.DmvDatabase
import app.model.QuestionDetailModel
import app.model.QuestionMasterModel
import app.model.StateTestModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A finished test: its result, its questions with their details (for a restart), and the progress over the state's tests. */
class TestItemViewModel(private val database: DmvDatabase) : AdViewModel() {
    /**
     * Stays 0 until setTestId is called, so a sessionJob started earlier asks for the questions of
     * test 0.
     */
    private var testId = 0
    private val result = MutableStateFlow<List<StateTestModel>>(emptyList())
    private val questions = MutableStateFlow<List<QuestionMasterModel>>(emptyList())
    private val details = MutableStateFlow<List<QuestionDetailModel>>(emptyList())
    private val progress = MutableStateFlow<List<StateTestModel>>(emptyList())

    fun setTestId(id: Int) {
        testId = id
    }

    fun resultFlow(): StateFlow<List<StateTestModel>> = result

    /** The test's questions. */
    fun correctFlow(): StateFlow<List<QuestionMasterModel>> = questions

    /** Their details, in the same order. */
    fun incorrectFlow(): StateFlow<List<QuestionDetailModel>> = details

    /** The tests of the stored state and licence type. */
    fun progressFlow(): StateFlow<List<StateTestModel>> = progress

    fun loadTest(id: Int) {
        viewModelScope.launch { result.value = listOf(database.getStateTest(id).first()) }
    }

    /** Loads the questions of the test set by [setTestId], their details, and the state's tests. */
    fun sessionJob(): Job = viewModelScope.launch {
        val list = database.getQuestions(testId).first()
        // Reads one detail per question, in list order, so details[i] belongs to questions[i];
        // details is set before questions, so a collector reacting to questions finds the details
        // already in place.
        details.value = list.map { database.getQuestionDetail(it.questionId).first() }
        questions.value = list
        progress.value = database.getStateTests(PrefManager.selectedState(), PrefManager.licenseType()).first()
    }

    /** Clears a question's answer. */
    fun resetStateTest(questionId: Int) = database.resetQuestion(questionId)

    /** Clears the option picked for a question's detail. */
    fun resetQuestion(detailId: Int) = database.setQuestionDetailValue(detailId, 0)

    /**
     * The result becomes the test's numAnswers, which TestListAdapter shows as passed for 1 and as
     * not taken for 0.
     */
    fun saveTestResult(testId: Int, result: Int) = database.setStateTestStatus(testId, result)
}
