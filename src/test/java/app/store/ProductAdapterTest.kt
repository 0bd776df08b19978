/*
 * Renders billing products through ProductAdapter and checks the text on their rows. Each list
 * item pairs a product with a Boolean marking whether it is selected. bound() creates a holder for
 * an item's view type and binds it the way a RecyclerView would, and texts() reads the two summary
 * labels of a holder. The second test replays the diff callback's payload, so only the selection
 * state is bound again.
 */
package app.store

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.jalvevia.practice.vehicle.dmv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import premium.model.IapProduct
import premium.model.ProductType

@RunWith(RobolectricTestRunner::class)
class ProductAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DMV)
    /**
     * A weekly subscription with one pricing phase of 2,990,000 micros USD over P1W, shown as
     * "$2.99 / week"; viewType = 2 selects its row layout.
     */
    private val weekly = IapProduct(
        "premium_weekly", ProductType.Subscription, ProductDetails(
            "premium_weekly", "subs", null,
            listOf(SubscriptionOfferDetails("offer", PricingPhases(listOf(PricingPhase(2_990_000, "USD", "P1W")))))
        ), viewType = 2
    )
    /**
     * A one-time purchase of 49,990,000 micros USD, shown as "$49.99 once". It keeps the default
     * view type.
     */
    private val lifetime = IapProduct(
        "premium_lifetime", ProductType.InApp,
        ProductDetails("premium_lifetime", "inapp", ProductDetails.OneTimePurchaseOfferDetails(49_990_000, "USD"), null)
    )
    /**
     * The click callback does nothing; these tests only read what the rows show.
     */
    private val adapter = ProductAdapter(context) { _, _ -> }

    /** A holder for the row at [position], bound in full. */
    private fun bound(position: Int) =
        adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position)).also {
            adapter.onBindViewHolder(it, position)
        }

    private fun texts(holder: ProductAdapter.BaseProductHolder) =
        listOf(R.id.summaryTitle, R.id.summarySubtitle).map { holder.itemView.findViewById<TextView>(it).text.toString() }

    @Test
    fun rowsShowTheirPrices() {
        adapter.submitList(listOf(weekly to true, lifetime to false))
        assertEquals(listOf("$2.99 / week", "Count: 1"), texts(bound(0)))
        assertEquals(listOf("Lifetime", "$49.99 once"), texts(bound(1)))
    }

    @Test
    fun selectionChangeRebindsOnlyTheSelection() {
        adapter.submitList(listOf(weekly to false))
        val holder = bound(0)
        val title = holder.itemView.findViewById<TextView>(R.id.summaryTitle)
        // The title is overwritten, so a full rebind would show up here, while a selection-only
        // bind must leave "unchanged" in place.
        title.text = "unchanged"
        // The payload is the one the diff callback gives for a switch from unselected to selected.
        val payload = ProductAdapter.ProductDiffCallback.INSTANCE.getChangePayload(weekly to false, weekly to true)
        adapter.submitList(null)
        // The adapter's current list now holds the selected pair, which the payload bind at
        // position 0 reads.
        adapter.submitList(listOf(weekly to true))
        adapter.onBindViewHolder(holder, 0, listOf(payload))
        // Selection is set on both the row and its title.
        assertTrue(holder.itemView.isSelected && title.isSelected)
        assertEquals("unchanged", title.text.toString())
    }
}
