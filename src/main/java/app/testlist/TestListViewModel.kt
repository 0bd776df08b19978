/*
 * Emits the tests for the stored state and licence type. It reads them once per collection and
 * again each time refresh bumps a counter.
 */
package app.testlist

import app.database.DmvDatabase
import app.model.StateTestModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The tests of the stored state and licence type. */
class TestListViewModel(private val database: DmvDatabase) : AdViewModel() {
    /**
     * This is a counter, not a flag, because StateFlow drops a value equal to the current one.
     * Each increment (0 → 1 → 2) is a new emission and so a new read.
     */
    private val refreshes = MutableStateFlow(0)

    /** Read on each collection and again on each [refresh]. */
    val tests: Flow<List<StateTestModel>> = refreshes.map {
        // The preferences are read inside the map, so a changed state or licence is picked up on
        // the next read. first() takes one snapshot of the query, not its later updates.
        database.getStateTests(PrefManager.selectedState(), PrefManager.licenseType()).first()
    }

    /** Reads the tests again: a result may have changed since. */
    fun refresh() {
        refreshes.value++
    }
}
