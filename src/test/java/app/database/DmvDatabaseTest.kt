/*
 * Reads and writes the database shipped with the app through DmvDatabase's own methods, checking
 * row counts, ordering and which field each setter writes. Each flow is read once with first().
 */
package app.database

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DmvDatabaseTest {
    private val db = DmvDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun readsTheBundledData() = runBlocking {
        assertEquals(listOf("California", "New York", "Texas"), db.getStates().first().map { it.name })
        // The arguments are a state id and a licence type, as TestItemViewModel passes them; this
        // pair holds tests 11 and 12.
        val tests = db.getStateTests(2, 3).first()
        assertEquals(listOf(11, 12), tests.map { it.id })
        val test = db.getStateTest(tests[1].id).first()
        assertEquals(tests[1], test)
        val questions = db.getQuestions(test.id).first()
        assertEquals(test.numQuestion, questions.size)
        val detail = db.getQuestionDetail(questions[0].questionId).first()
        assertEquals(questions[0].questionId, detail.id)
        // A detail's answers are one string split on ∴, giving four options here.
        assertEquals(4, detail.answers.split("∴").size)
        assertEquals(listOf("guide", "regulation", "warning"), db.getTrafficSignCategories().first())
        val signs = db.getTrafficSignsByCategory("warning").first()
        assertEquals(listOf("Curve ahead", "Pedestrian crossing"), signs.map { it.details })
        assertEquals(listOf("warning", "warning"), signs.map { it.category })
    }

    @Test
    fun writesReadBack() = runBlocking {
        val question = db.getQuestions(1).first()[0]
        // Setters return true when they changed a row; answerTrue then reads back as 2, and
        // resetQuestion sets it back to 0.
        assertEquals(true, db.setQuestionState(question.id, 2))
        assertEquals(2, db.getQuestions(1).first()[0].answerTrue)
        assertEquals(true, db.resetQuestion(question.id))
        assertEquals(0, db.getQuestions(1).first()[0].answerTrue)

        // wrong and favorite each land in their own field
        db.setQuestionDetailValue(3, 4)
        db.setQuestionDetailFavorite(3, 1)
        val detail = db.getQuestionDetail(3).first()
        assertEquals(4, detail.wrong)
        assertEquals(1, detail.favorite)
        // The favorite list returns full rows, so the wrong value set above comes along with them.
        val favorites = db.getFavoriteQuestionDetails().first()
        assertEquals(listOf(3), favorites.map { it.id })
        assertEquals(4, favorites[0].wrong)
        db.resetQuestionDetailFavorite(3)
        assertEquals(emptyList<Int>(), db.getFavoriteQuestionDetails().first().map { it.id })

        assertEquals(true, db.setStateTestStatus(5, 1))
        assertEquals(1, db.getStateTest(5).first().numAnswers)
        // No test has id 999, so nothing is written and false comes back.
        assertEquals(false, db.setStateTestStatus(999, 1))
    }

    @Test
    fun aWriteLeavesAReadInProgressOpen() {
        // the getters' steps: the helper's handle, a query, then its rows, with a write between
        val cursor = db.readableDatabase.rawQuery("SELECT * FROM state", null)
        // If this write closed the handle the cursor came from, the count below could not give the
        // state table's three rows.
        db.setQuestionState(1, 0)
        assertEquals(3, cursor.count)
        cursor.close()
    }
}
