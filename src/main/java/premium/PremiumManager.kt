/*
 * Wraps the Play Billing client as a process-wide singleton that connects, loads product details,
 * reconciles purchases and reports premium status. After the companion's initialize, the instance
 * initialize builds the client and starts a connection. onBillingSetupFinished then queries
 * existing purchases, fetches details for the configured products and loads purchase history,
 * publishing each through StateFlows and PurchaseListener callbacks. Purchases from a query or
 * from onPurchasesUpdated go through handlePurchases, which consumes those of isOwned products and
 * acknowledges and reports the rest. launchPurchaseFlow records a pending product, and
 * disconnections reconnect through RetryHelper with growing delays.
 */
package premium

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import premium.contract.PremiumInterface
import premium.model.IapProduct
import premium.model.ProductType
import premium.util.OfferDetailsHelper
import premium.util.ProductSortKeys
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

class PremiumManager private constructor(private val premiumInterface: PremiumInterface) :
    PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * SupervisorJob keeps one failed billing coroutine from cancelling the others launched here.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("Scope"))
    /**
     * Configured catalogue from initialize; fetchProductDetails and handlePurchases both read it,
     * so it must be set before the connection completes.
     */
    private var products: List<IapProduct> = emptyList()
    /**
     * Set when a purchase flow starts and cleared on any non-OK purchase result, or once a
     * purchase containing its sku is processed.
     */
    private var pendingProduct: IapProduct? = null
    /**
     * Assigned only in the instance initialize; every billing call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBillingClient: BillingClient

    private val listeners: MutableList<PurchaseListener> = mutableListOf()

    private val _purchases = MutableStateFlow<List<IapProduct>>(emptyList())
    val purchases: StateFlow<List<IapProduct>> = _purchases.asStateFlow()

    private val _subs = MutableStateFlow<Set<PurchaseHistoryRecord>>(emptySet())
    private val subs: StateFlow<Set<PurchaseHistoryRecord>> = _subs.asStateFlow()

    /**
     * The unbounded extra buffer means emit never suspends, so processPurchases is not held up by
     * slow collectors.
     */
    private val _events = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = Int.MAX_VALUE)
    val events = _events.asSharedFlow()

    companion object {
        @Volatile
        private var INSTANCE: PremiumManager? = null

        // Double-checked read of the volatile instance; it never creates one, and throws
        // AssertionError if initialize has not run.
        fun getInstance(): PremiumManager = INSTANCE ?: synchronized(this) {
            INSTANCE ?: throw AssertionError("You have to call initialize first")
        }

        // A second call throws instead of replacing the instance, so the PremiumInterface passed
        // first stays for the process lifetime.
        fun initialize(premiumInterface: PremiumInterface) = if (INSTANCE != null) {
            throw AssertionError("You already initialized me")
        } else PremiumManager(premiumInterface).also {
            INSTANCE = it
        }
    }

    /**
     * Keeps only PURCHASED entries that are already acknowledged or that acknowledge now with OK;
     * pending or failed ones are dropped.
     */
    private suspend fun processPurchases(purchases: List<Purchase>) {
        val validPurchases = mutableListOf<Purchase>()
        purchases.forEach {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (it.isAcknowledged) {
                    validPurchases.add(it)
                } else if (acknowledgePurchase(it)) {
                    validPurchases.add(it)
                }
            }
        }

        // Premium is true when at least one valid purchase remains, so an empty list from a query
        // turns premium off.
        premiumInterface.setPremium(validPurchases.isNotEmpty())
        _events.emit(validPurchases)

        listeners.forEach {
            it.onPurchasesUpdated(validPurchases)
        }

        // Matching checks every purchase passed in, not just the valid ones; e.g. a pending sku
        // "pro" inside any purchase's products list fires onProductPurchased.
        if (validPurchases.isNotEmpty() && pendingProduct != null) {
            if (purchases.map { it.products }.any { it.contains(pendingProduct!!.sku) }) {
                listeners.forEach {
                    it.onProductPurchased(pendingProduct!!)
                }
                pendingProduct = null
            }
        }
    }

    private fun startConnection() {
        if (!mBillingClient.isReady) {
            mBillingClient.startConnection(this@PremiumManager)
        }
    }

    /**
     * Details are queried in two batches, subscriptions as "subs" and everything else as "inapp",
     * because each query takes a single product type; blank skus are skipped.
     */
    private suspend fun fetchProductDetails(local: List<IapProduct>): List<IapProduct> {
        val nonEmpty = local.filter { it.sku.isNotEmpty() }
        val subsList = nonEmpty.filter { it.type == ProductType.Subscription }
        val inAppList = nonEmpty.filter { it.type != ProductType.Subscription }

        val result = mutableListOf<IapProduct>()

        if (subsList.isNotEmpty()) {
            val subsItems = subsList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.sku)
                    .setProductType("subs")
                    .build()
            }
            val subsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(subsItems)
                .build()
            val subsResult = withContext(Dispatchers.IO) { mBillingClient.queryProductDetails(subsParams) }
            // A non-OK or null result drops that whole batch, so those products are absent from
            // the returned list.
            if (subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && subsResult.productDetailsList != null) {
                val subs = subsResult.productDetailsList
                // Products without matching details are still kept, with productDetails set to
                // null by the copy.
                val matched = subsList.matchPairs(subs!!) { it.first.sku == it.second.productId }
                result.addAll(matched.map {
                    it.first.copy(productDetails = it.second)
                })
            }
        }

        if (inAppList.isNotEmpty()) {
            val inAppItems = inAppList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.sku)
                    .setProductType("inapp")
                    .build()
            }
            val inAppParams = QueryProductDetailsParams.newBuilder()
                .setProductList(inAppItems)
                .build()
            val inAppResult = withContext(Dispatchers.IO) { mBillingClient.queryProductDetails(inAppParams) }
            if (inAppResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && inAppResult.productDetailsList != null) {
                val details = inAppResult.productDetailsList
                val matched = inAppList.matchPairs(details!!) { it.first.sku == it.second.productId }
                result.addAll(matched.map {
                    it.first.copy(productDetails = it.second)
                })
            }
        }

        // The second sort is stable, so the order is by priceMicros descending with ties broken by
        // sort key; distinctBy then keeps the first, highest-priced entry per sku.
        return result
            .sortedByDescending { ProductSortKeys.sortKey(it) }
            .sortedByDescending { it.priceMicros }
            .distinctBy { it.sku }
    }

    /**
     * Returns true only on an OK response; any other code makes processPurchases drop the
     * purchase.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = withContext(Dispatchers.IO) { mBillingClient.acknowledgePurchase(params) }
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    private suspend fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = withContext(Dispatchers.IO) { mBillingClient.consumePurchase(params) }
        result.billingResult.responseCode
    }

    /**
     * A purchase is routed to the consumed group if any of its products is among the owned skus,
     * even when it also holds other products.
     */
    private suspend fun handlePurchases(purchases: Set<Purchase>) {
        val active = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        val owned = products.filter { it.isOwned }.map { it.sku }.distinct()
        val purchasedOwned = mutableListOf<Purchase>()
        val purchasedOthers = mutableListOf<Purchase>()

        active.forEach { purchase ->
            if (purchase.products.any { owned.contains(it) }) {
                purchasedOwned.add(purchase)
            } else {
                purchasedOthers.add(purchase)
            }
        }
        // Purchases of products flagged isOwned are consumed, all others are processed
        acknowledgePurchases(purchasedOwned)
        processPurchases(purchasedOthers)
    }

    /**
     * Results are merged into one set; a failed query contributes nothing, and subscriptions are
     * queried only when the feature check passes.
     */
    private suspend fun queryAllPurchases() {
        val all = mutableSetOf<Purchase>()

        val paramsInApp = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()
        val resultInApp = mBillingClient.queryPurchasesAsync(paramsInApp)
        if (resultInApp.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            all.addAll(resultInApp.purchasesList)
        }

        if (isSubscriptionsSupported()) {
            val paramsSubs = QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build()
            val resultSubs = mBillingClient.queryPurchasesAsync(paramsSubs)
            if (resultSubs.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                all.addAll(resultSubs.purchasesList)
            }
        }

        handlePurchases(all)
    }

    /**
     * A disconnected service triggers a reconnect but still reports false, so this pass skips
     * subscription purchases.
     */
    private fun isSubscriptionsSupported(): Boolean {
        val result: BillingResult = mBillingClient.isFeatureSupported("subscriptions")
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> return true
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startConnection()
                return false
            }

            else -> return false
        }
    }

    /**
     * Only PURCHASED entries are consumed; the result of each consume is not inspected.
     */
    private suspend fun acknowledgePurchases(purchases: List<Purchase>) {
        purchases.forEach { p ->
            if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
                consumePurchase(p)
            }
        }
    }

    /**
     * Collects history records of both types into one set; a non-OK or null list adds nothing for
     * that type.
     */
    private suspend fun loadActiveSkus(): Set<PurchaseHistoryRecord> {
        val skus = mutableSetOf<PurchaseHistoryRecord>()

        val subsParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType("subs")
            .build()
        val subsResp = mBillingClient.queryPurchaseHistory(subsParams)
        if (subsResp.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            subsResp.purchaseHistoryRecordList?.let { skus.addAll(it) }
        }

        val inappParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType("inapp")
            .build()
        val inappResp = mBillingClient.queryPurchaseHistory(inappParams)
        if (inappResp.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            inappResp.purchaseHistoryRecordList?.let { skus.addAll(it) }
        }

        return skus
    }

    // Pairs every product with the first matching details entry, or with null when none matches
    fun List<IapProduct>.matchPairs(
        collection: List<ProductDetails>,
        filter: (Pair<IapProduct, ProductDetails>) -> Boolean
    ): List<Pair<IapProduct, ProductDetails?>> {
        return map { item ->
            item to collection.firstOrNull { filter(item to it) }
        }
    }

    /**
     * The flow runs on the main thread after RetryHelper has tried to make sure the client is
     * connected.
     */
    private fun launchBillingFlow(activity: Activity, productParams: BillingFlowParams) {
        RetryHelper.connectWithRetry(mBillingClient, this@PremiumManager) {
            mBillingClient.launchBillingFlow(activity, productParams)
        }
    }

    // region Listener overrides
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Every non-OK outcome clears pendingProduct, so a later unrelated purchase cannot fire
        // onProductPurchased for it.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let {
                    if (it.isNotEmpty()) {
                        // Handling runs on the IO scope because acknowledge and consume suspend;
                        // an empty or null list does nothing.
                        scope.launch {
                            handlePurchases(purchases.toSet())
                        }
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> pendingProduct = null

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                pendingProduct = null
                startConnection()
            }

            BillingClient.BillingResponseCode.ERROR -> pendingProduct = null

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                pendingProduct = null
                // An already-owned item means state here is stale, so all purchases are re-queried
                // to restore premium status.
                scope.launch { queryAllPurchases() }
            }

            else -> pendingProduct = null
        }
    }

    /**
     * A successful setup resets the backoff counter, then runs purchases, details and history in
     * that fixed order within one coroutine; other response codes do nothing.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            RetryHelper.resetRetryCount()
            scope.launch {
                queryAllPurchases()

                val pdt = withContext(Dispatchers.IO) { fetchProductDetails(products) }
                _purchases.emit(pdt)
                listeners.forEach {
                    it.onProductsLoaded(pdt)
                }

                val history = withContext(Dispatchers.IO) { loadActiveSkus() }
                _subs.emit(history)
                listeners.forEach {
                    it.onPurchaseHistoryLoaded(history)
                }
            }
        }
    }

    /**
     * Each disconnect schedules one delayed reconnect; after four attempts without a successful
     * setup, further disconnects are ignored.
     */
    override fun onBillingServiceDisconnected() {
        RetryHelper.retryWithBackoff {
            startConnection()
        }
    }
    // endregion

    // region User methods

    fun addListener(listener: PurchaseListener) {
        listeners.add(listener)
    }

    /**
     * pendingProduct is recorded before the details check, so a product with null details returns
     * early without launching a flow.
     */
    fun launchPurchaseFlow(activity: Activity, iapProduct: IapProduct) {
        pendingProduct = iapProduct

        //@formatter:off
        val details = iapProduct.productDetails ?: return
        // Subscriptions need an offer token, taken from OfferDetailsHelper; one-time products are
        // launched without one.
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                .apply { if (details.productType == BillingClient.SkuType.SUBS) setOfferToken(
                    OfferDetailsHelper.getTokenFromProductDetails(details)?.offerToken.orEmpty()) }
                .build()

        val productParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        launchBillingFlow(activity, productParams)
        //@formatter:on
    }

    /**
     * Must follow the companion initialize and runs once per client; calling it again replaces the
     * client and adds the listener again.
     */
    fun initialize(context: Context, iapProducts: List<IapProduct>, listener: PurchaseListener?) {
        products = iapProducts

        mBillingClient = BillingClient.newBuilder(context)
            .setListener(this@PremiumManager)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        listener?.let { addListener(it) }
        // Setup finishes asynchronously in onBillingSetupFinished, which loads everything else.
        startConnection()
    }

    // endregion

    private object RetryHelper {
        /**
         * Starts at 1, so the first delay is 2^1 × 500 = 1000 ms.
         */
        private val retryCounter = AtomicInteger(1)
        fun retryWithBackoff(block: () -> Unit) {
            CoroutineScope(Job() + Dispatchers.Main).launch {
                // Counts 1 to 4 give delays of 1000, 2000, 4000 and 8000 ms; at 5 and above the
                // block is skipped until resetRetryCount.
                val retryCount = retryCounter.getAndIncrement()
                if (retryCount < 5) {
                    delay((2f.pow(retryCount) * 500).toLong())
                    block.invoke()
                }
            }
        }

        /**
         * Waits a fixed 500 ms after starting a connection, then runs the task whether or not the
         * connection is ready yet.
         */
        fun connectWithRetry(
            billingClient: BillingClient,
            listener: BillingClientStateListener,
            task: () -> Unit
        ) {
            CoroutineScope(Job() + Dispatchers.Main).launch {
                if (!billingClient.isReady) {
                    billingClient.startConnection(listener)
                    delay(500L)
                }
                task.invoke()
            }
        }

        /**
         * Called on successful setup so a later disconnect starts again from the 1000 ms delay.
         */
        fun resetRetryCount() {
            retryCounter.set(1)
        }
    }
}
