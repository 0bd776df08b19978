/*
 * Keeps the favourites list in step with edits made here. savedQuestions re-reads the database
 * whenever the change counter moves, and updateFavorite() writes on the IO dispatcher before
 * moving it.
 */
package app.data

import androidx.lifecycle.viewModelScope
import app.database.DmvDatabase
import app.model.QuestionDetailModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The saved (bookmarked) questions. */
class DatabaseViewModel(private val database: DmvDatabase) : AdViewModel() {
    /** Counts the changes made here, so that the list is read again after each. */
    private val changes = MutableStateFlow(0)

    /** The questions marked favourite, listed again after each [updateFavorite]. */
    val savedQuestions: Flow<List<QuestionDetailModel>> =
        changes.map { database.getFavoriteQuestionDetails().first() }

    /** Sets the question's favourite flag (0 removes it from the saved ones). */
    fun updateFavorite(id: Int, isFavorite: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        database.setQuestionDetailFavorite(id, isFavorite)
        // Bumped only after the write returns, so the re-read sees the new flag. StateFlow
        // conflates, so two quick edits may trigger just one re-read, of the latest state.
        changes.update { it + 1 }
    }
}
