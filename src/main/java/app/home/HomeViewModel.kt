/*
 * Holds the two saved choices as state flows, seeded from PrefManager when the view model is built
 * and set again by refresh(). The state list comes straight from the database.
 */
package app.home

import app.database.DmvDatabase
import app.model.StateModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Home: the selected state's id, the states (read on each collection), the licence type. */
class HomeViewModel(database: DmvDatabase) : AdViewModel() {
    private val selected = MutableStateFlow(PrefManager.selectedState())
    private val license = MutableStateFlow(PrefManager.licenseType())

    val selectedCode: StateFlow<Int> = selected
    val items: Flow<List<StateModel>> = database.getStates()
    val licenseType: StateFlow<Int> = license

    /** Reads the choices again, as another screen may have changed them. */
    fun refresh() {
        // Values equal to the current ones emit nothing, so a refresh with unchanged choices
        // leaves collectors idle.
        selected.value = PrefManager.selectedState()
        license.value = PrefManager.licenseType()
    }
}
