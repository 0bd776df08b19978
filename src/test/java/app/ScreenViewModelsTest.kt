/*
 * Builds each view model through its generated factory, with the database and the application
 * wrapped as providers, and checks what it reads from the bundled data. The saved-question test
 * follows the list through a change; the other two read it once.
 */
package app

import app.category.CategoryFactory
import app.data.DatabaseFactory
import app.database.DmvDatabase
import app.signlist.SignListFactory
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import dagger.internal.InstanceFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view models of the saved-question and traffic-sign screens, on the bundled database. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var database: DmvDatabase

    @Before
    fun setUp() {
        // Runs before each test, ahead of creating the database and any view model.
        PrefManager.init(app)
        ServiceLocator.instance.init(app)
        database = DmvDatabase(app)
    }

    private fun databaseProvider() = InstanceFactory.create(database)

    private fun contextProvider() = InstanceFactory.create(app)

    @Test
    fun savedQuestionsListedAndOneRemoved() = runBlocking {
        database.setQuestionDetailFavorite(2, 1)
        database.setQuestionDetailFavorite(5, 1)
        val viewModel = DatabaseFactory.create(databaseProvider(), contextProvider()).get()!!
        // Unlimited, so the collector's send never suspends and no emitted list is lost before
        // receive takes it.
        val lists = Channel<List<Int>>(Channel.UNLIMITED)
        val collector = launch { viewModel.savedQuestions.collect { lists.send(it.map { q -> q.id }) } }
        // A missing emission fails the test after five seconds instead of hanging it.
        withTimeout(5000) {
            assertEquals(listOf(2, 5), lists.receive())
            // the screen's delete: the list comes again without the question
            viewModel.updateFavorite(id = 2, isFavorite = 0)
            assertEquals(listOf(5), lists.receive())
        }
        // runBlocking waits for its children, so this endless collector has to be cancelled for
        // the test to end.
        collector.cancel()
    }

    @Test
    fun categoriesListed() = runBlocking {
        val viewModel = CategoryFactory.create(databaseProvider(), contextProvider()).get()!!
        assertEquals(listOf("guide", "regulation", "warning"), viewModel.categories.first())
    }

    @Test
    fun signsOfOneCategoryListedInOrder() = runBlocking {
        val viewModel = SignListFactory.create(databaseProvider(), contextProvider()).get()!!
        // join waits for the load, so the value read from signsFlow below is already the loaded
        // list.
        viewModel.loadSigns("regulation").join()
        val signs = viewModel.signsFlow().value
        assertEquals(listOf("Speed limit", "Stop", "Yield"), signs.map { it.details })
        assertEquals(listOf("signs/speed.png", "signs/stop.png", "signs/yield.png"), signs.map { it.image })
    }
}
