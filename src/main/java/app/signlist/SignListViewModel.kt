/*
 * loadSigns() reads the category's signs once on the IO dispatcher and publishes them through a
 * state flow, which keeps the last list for late collectors.
 */
package app.signlist

import androidx.lifecycle.viewModelScope
import app.database.DmvDatabase
import app.model.TrafficSignModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The traffic signs of one category. */
class SignListViewModel(private val database: DmvDatabase) : AdViewModel() {
    private val signs = MutableStateFlow<List<TrafficSignModel>>(emptyList())

    /** The signs of the category last loaded, empty before. */
    fun signsFlow(): StateFlow<List<TrafficSignModel>> = signs

    /** Reads the category's signs, in order of their text, into [signsFlow]. */
    fun loadSigns(category: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // Cancelling the returned Job before the read returns leaves the previous list in place. A
        // list equal to the current one emits nothing.
        signs.value = database.getTrafficSignsByCategory(category).first()
    }
}
