/*
 * Checks that the first-run view models, each built by its factory from a database provider and
 * the application as context, pass a pick made in a list adapter on to the home view model. The
 * picker tests share one path: load the list, bind one row of the matching adapter, click that
 * row, then call refresh on a home model and read the pick back. The third test sets the premium
 * value through the service locator's repository and checks that the settings model's ad flag
 * follows it. setUp must run before any factory is used.
 */
package app.home

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.database.DmvDatabase
import app.state.NetworkFactory
import app.storage.StorageFactory
import com.jalvevia.practice.vehicle.dmv.R
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import licensetype.LicenseTypeAdapter
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import states.StateAdapter
import ui.settings.PreferencesFactory
import javax.inject.Provider

/** The first-run screens' view models, made by their factories as the component makes them. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each get() runs the lambda, so every call builds a new DmvDatabase on the same application.
     */
    private val database = Provider { DmvDatabase(app) }
    private val context = Provider { app }
    /**
     * The row layouts are inflated from this context, so it carries the app theme.
     */
    private val themed = ContextThemeWrapper(app, R.style.Theme_DMV)

    @Before
    fun setUp() {
        // Both are initialised against the Robolectric application before each test, so the
        // factories and adapters find them ready.
        PrefManager.init(app)
        ServiceLocator.instance.init(app)
    }

    @Test
    fun pickedStateReachesHome() = runBlocking {
        val picker = NetworkFactory.create(database, context).get()!!
        picker.loadStates()
        // loadStates fills the flow later, so first skips any empty value; withTimeout fails the
        // test after 5 s instead of letting it hang.
        val states = withTimeout(5000) { picker.states().first { it.isNotEmpty() } }
        assertEquals(listOf("California", "New York", "Texas"), states.map { it.name })

        val home = RepositoryFactory.create(database, context).get()!!
        // Before any click, the home model holds code 1.
        assertEquals(1, home.selectedCode.value)
        val adapter = StateAdapter().apply { submitList(states) }
        val row = adapter.onCreateViewHolder(FrameLayout(themed), 0)
        // Binding position 2 puts "Texas", the third of the three states, into the row that the
        // next line clicks.
        adapter.onBindViewHolder(row, 2)
        row.itemView.performClick()
        // selectedCode is read only after refresh, which makes the model take up the pick stored
        // by the click. For example, a click on the third row gives 3.
        home.refresh()
        assertEquals(3, home.selectedCode.value)
        // items is a flow of lists. Its first list must hold an entry whose id equals the selected
        // code, and for 3 that entry is named "Texas".
        assertEquals("Texas", home.items.first().first { it.id == home.selectedCode.value }.name)
    }

    @Test
    fun pickedLicenceTypeReachesHome() {
        val types = StorageFactory.create(context).get()!!.licenseTypes
        assertEquals(listOf(1, 2, 3), types.map { it.id })
        // The names are string resource ids, not text, so the adapter gets a themed context to
        // show them.
        assertEquals(listOf(R.string.license_type_one, R.string.license_type_two, R.string.license_type_other), types.map { it.name })

        val home = RepositoryFactory.create(database, context).get()!!
        assertEquals(1, home.licenseType.value)
        val adapter = LicenseTypeAdapter(themed).apply { submitList(types) }
        val row = adapter.onCreateViewHolder(FrameLayout(themed), 0)
        // Position 1 holds the type with id 2, which the home model must report after refresh.
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()
        home.refresh()
        assertEquals(2, home.licenseType.value)
    }

    @Test
    fun adsFlagFollowsPremium() {
        val settings = PreferencesFactory.create(context).get()!!
        // Without a refresh call the flag changes as soon as setPremium is called, so the settings
        // model reads the repository's current value.
        assertEquals(false, settings.adVisibility.value)
        ServiceLocator.instance.container.repository.setPremium(true)
        assertEquals(true, settings.adVisibility.value)
        ServiceLocator.instance.container.repository.setPremium(false)
        assertEquals(false, settings.adVisibility.value)
    }
}
