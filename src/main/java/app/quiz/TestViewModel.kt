/*
 * Two test-id flows drive the observers. loadAnswers() and loadStateTest() set an id, and the
 * matching observe function turns each new non-zero id into a one-shot database read. The write
 * methods call the database directly on the caller's thread and trigger no re-read here.
 */
package app.quiz

import app.database.DmvDatabase
import app.model.QuestionDetailModel
import app.model.QuestionMasterModel
import app.model.StateTestModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** One practice test: its questions, their details, and the answers, favourites and result it stores. */
class TestViewModel(private val database: DmvDatabase) : AdViewModel() {
    /**
     * Zero means none chosen, and the filters hold back every read until a non-zero id is set.
     */
    private val answersTestId = MutableStateFlow(0)
    private val stateTestId = MutableStateFlow(0)

    fun loadAnswers(testId: Int) {
        // Setting the id already held emits nothing, so collectors see no second read for it.
        answersTestId.value = testId
    }

    /** The test's questions in order, read again on each collection (a restart may have cleared them). */
    fun observeAnswers(): Flow<List<QuestionMasterModel>> =
        answersTestId.filter { it != 0 }.map { database.getQuestions(it).first() }

    suspend fun loadQuestion(questionId: Int): QuestionDetailModel = database.getQuestionDetail(questionId).first()

    fun loadStateTest(testId: Int) {
        stateTestId.value = testId
    }

    /**
     * The one matching test is wrapped in a one-element list.
     */
    fun observeStateTests(): Flow<List<StateTestModel>> =
        stateTestId.filter { it != 0 }.map { listOf(database.getStateTest(it).first()) }

    /** 1 answered right, 2 wrong. */
    fun saveAnswer(id: Int, answerTrue: Int) = database.setQuestionState(id, answerTrue)

    /** The option picked, 1 to 4. */
    fun updateWrong(questionId: Int, option: Int) = database.setQuestionDetailValue(questionId, option)

    fun updateFavorite(questionId: Int, favorite: Int) = database.setQuestionDetailFavorite(questionId, favorite)

    /** 1 passed, 2 failed. */
    fun saveResult(testId: Int, result: Int) = database.setStateTestStatus(testId, result)
}
