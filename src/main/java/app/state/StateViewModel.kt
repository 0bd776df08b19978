/*
 * loadStates() launches a one-shot read on the IO dispatcher and stores the result in the flow
 * that states() exposes. Collectors get the current list at once.
 */
package app.state

import androidx.lifecycle.viewModelScope
import app.database.DmvDatabase
import app.model.StateModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The states of the data file, for the state picker; empty until loadStates() has read them. */
class StateViewModel(private val database: DmvDatabase) : AdViewModel() {
    private val states = MutableStateFlow<List<StateModel>>(emptyList())

    fun states(): StateFlow<List<StateModel>> = states

    fun loadStates() {
        // Each call reads again and returns nothing, so callers see the result only through
        // states().
        viewModelScope.launch(Dispatchers.IO) { states.value = database.getStates().first() }
    }
}
