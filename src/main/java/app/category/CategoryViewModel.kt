package app.category

import app.database.DmvDatabase
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import kotlinx.coroutines.flow.Flow

/** The traffic-sign categories. */
class CategoryViewModel(database: DmvDatabase) : AdViewModel() {
    /** Each category once, in name order; read on each collection. */
    val categories: Flow<List<String>> = database.getTrafficSignCategories()
}
