/*
 * Starts the subscription activity as the app does, waits for the product list to fill, and checks
 * that the first row comes up selected. It then taps the button and checks that the activity stays
 * open and the repository still reports no premium.
 */
package com.jalvevia.practice.vehicle.dmv.ui

import app.ui.binding.SummaryPanelBinding
import com.jalvevia.practice.vehicle.dmv.Screens
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The subscription screen, started as the app starts it: the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone's screen: every row shows
class SubscriptionScreenTest {
    @Test
    fun productsListedAndContinueLeavesTheUserNotPremium() {
        val screen = Screens.start(SubscriptionActivity::class.java) as SubscriptionActivity
        val products = screen.binding!!.recyclerView
        // The product rows fill in after the screen starts, so the row count is waited on before
        // it is asserted.
        Screens.until { products.childCount == 4 }
        assertEquals(4, products.childCount)
        assertTrue(SummaryPanelBinding.bind(products.getChildAt(0)).root.isSelected)

        Screens.tap(screen.binding!!.button)
        assertFalse(screen.isFinishing)
        assertFalse(ServiceLocator.instance.container.repository.isPremium())
    }
}
