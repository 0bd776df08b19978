/*
 * Drives PremiumManager against BillingClient. Each test first records the purchases the store
 * should hold, then rebuilds the manager on a freshly initialised ServiceLocator repository and
 * starts billing. It then reads the purchases and events flows. Every wait has a timeout, so a
 * flow that never emits fails the test rather than hanging it.
 */
package premium

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import data.Repository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.model.IapProduct
import subscription.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class PremiumManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var repository: Repository

    /** As the application starts it: the repository from ServiceLocator, then PremiumManager on it. */
    private fun newManager(): PremiumManager {
        // Clears PremiumManager's private INSTANCE field by reflection, so each test starts
        // without a manager left over from an earlier one.
        PremiumManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ServiceLocator.instance.init(app)
        repository = ServiceLocator.instance.container.repository
        return PremiumManager.initialize(repository)
    }

    /** Starts billing with [products] and returns the first purchase event. */
    private fun startAndAwaitEvent(manager: PremiumManager, products: List<IapProduct>) = runBlocking {
        // Started undispatched, the collector is already waiting on events before initialize runs,
        // so an event sent during start-up is not missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { manager.events.first() }
        manager.initialize(app, products, null)
        withTimeout(5000) { event.await() }
    }

    @Test
    fun productsLoadWithDetailsSortedByPrice() {
        // With no ids, recordPurchases empties the shared record, so purchases from an earlier
        // test do not leak in.
        BillingClient.recordPurchases()
        val manager = newManager()
        manager.initialize(app, AppProducts.list, null)
        val products = runBlocking { withTimeout(5000) { manager.purchases.first { it.isNotEmpty() } } }
        // The expected order is by price, highest first: 49.99, 29.99, 7.99 and 2.99, given in
        // micros below.
        assertEquals(listOf("premium_lifetime", "premium_yearly", "premium_monthly", "premium_weekly"), products.map { it.sku })
        assertEquals(listOf(49_990_000L, 29_990_000L, 7_990_000L, 2_990_000L), products.map { it.priceMicros })
        assertTrue(products.all { it.productDetails?.productId == it.sku && it.getOffer() != null })
    }

    @Test
    fun purchaseFlowLeavesTheUserUnpaid() {
        BillingClient.recordPurchases()
        val manager = newManager()
        manager.initialize(app, AppProducts.list, null)
        val products = runBlocking { withTimeout(5000) { manager.purchases.first { it.isNotEmpty() } } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking {
            val paid = async(start = CoroutineStart.UNDISPATCHED) {
                // The wait gives null after one second if no non-empty event arrives, which is the
                // expected outcome, because the flow ends cancelled.
                withTimeoutOrNull(1000) { manager.events.first { it.isNotEmpty() } }
            }
            manager.launchPurchaseFlow(activity, products.first { it.sku == "premium_yearly" })
            // Runs whatever the purchase flow posted to the main looper before the result is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(paid.await())
        }
        assertFalse(repository.isPremium())
    }

    @Test
    fun recordedPurchaseIsAcknowledgedAndGrantsPremium() {
        val purchase = BillingClient.recordPurchases("premium_yearly").single()
        val manager = newManager()
        assertEquals(listOf(purchase), startAndAwaitEvent(manager, AppProducts.list))
        assertTrue(purchase.isAcknowledged)
        assertTrue(repository.isPremium())
        assertTrue(SubscriptionManager.isSubscribed())
        assertTrue(object : AdViewModel() {}.adVisibility.value)
    }

    @Test
    fun ownedProductIsConsumedNotGranted() {
        BillingClient.recordPurchases("premium_lifetime")
        // Marks the one-time products as owned, so the recorded lifetime purchase takes the owned
        // path.
        val products = AppProducts.list.map { if (it.isOneTime()) it.copy(isOwned = true) else it }
        val manager = newManager()
        assertEquals(emptyList<Any>(), startAndAwaitEvent(manager, products))
        assertFalse(repository.isPremium())
        val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        // A new client reads the same shared record, so an empty inapp list shows that the
        // purchase was consumed.
        val left = runBlocking { BillingClient.newBuilder(app).build().queryPurchasesAsync(params) }
        assertEquals(emptyList<Any>(), left.purchasesList)
    }
}
