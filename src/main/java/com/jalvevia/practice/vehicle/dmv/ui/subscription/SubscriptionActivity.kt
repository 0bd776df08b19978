/*
 * Shows the subscription products that carry an offer as a selectable list and buys the selected
 * one when the continue button is tapped. Taps in the list write an index into selectedIndexFlow,
 * and a collector combines that index with the billing products to rebuild the list, toggle the
 * trial label and update selectedPlan. A second collector finishes the screen with RESULT_OK once
 * billing events arrive non-empty. The close button appears after three seconds and finishes the
 * screen only after an interstitial ad callback. App-open ads are paused from onStart until
 * onDestroy.
 */
package com.jalvevia.practice.vehicle.dmv.ui.subscription

import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import analytics.EventTracker
import premium.model.IapProduct
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import app.ui.binding.ScrollContentBinding
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import premium.PremiumManager
import app.store.ProductAdapter
import app.store.ProductScreenComponent
import store.mapTo
import extensions.applyInsets
import extensions.hide
import extensions.setOnClick
import extensions.show
import utils.openUrl

class SubscriptionActivity : BaseActivity<ScrollContentBinding, ProductScreenComponent>() {
    /**
     * The click callback only writes the tapped index, and the combine collector turns that index
     * back into a selected product.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        ProductAdapter(this) { _, index ->
            selectedIndexFlow.value = index
        }
    }
    /**
     * Starts at 0, so the first product with an offer is selected before any tap.
     */
    private val selectedIndexFlow = MutableStateFlow(0)
    private val billingManager by lazy { PremiumManager.getInstance() }
    /**
     * Set only by the collector, and null when the index matches no product. The continue button
     * reads it.
     */
    private var selectedPlan: IapProduct? = null

    override fun setupViews() {
        setupRecyclerView()
        setupLinks()
        startCollectors()
        setupContinueButton()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ScrollContentBinding.inflate(inflater)
    override fun getViewModelClass() = ProductScreenComponent::class.java

    private fun startCollectors() {
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on start, and combine then
            // emits the current products and index again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Pair every product that has an offer with whether it is the selected one
                combine(
                    billingManager.purchases.map { it.filter { it.getOffer() != null }},
                    selectedIndexFlow
                ) { products, selectedIndex ->
                    products.mapIndexed { index, product -> product to (index == selectedIndex) }
                }.collect { productsWithSelection ->
                    val selectedProduct = productsWithSelection.find { it.second }?.first

                    // With no selected product the trial label keeps its previous visibility.
                    selectedProduct?.let { product ->
                        binding?.let {
                            it.textView1?.let { trialLabel ->
                                if (product.hasTrial()) {
                                    trialLabel.show()
                                } else {
                                    trialLabel.hide()
                                }
                            }
                        }
                    }

                    selectedPlan = selectedProduct
                    presenter.submitList(productsWithSelection)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any non-empty event finishes the screen with success, whatever the events hold.
                billingManager.events
                    .filter { it.isNotEmpty() }
                    .mapTo(Unit)
                    .collect {
                        finishWithResult(true)
                    }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.let {
            // Edge-to-edge and insets are applied only when the binding exists.
            enableEdgeToEdge()
            it.root.applyInsets()

            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.layoutManager = LinearLayoutManager(it.recyclerView.context)
            it.recyclerView.adapter = presenter
            it.recyclerView.isNestedScrollingEnabled = false

            // The close button only appears after a short delay
            lifecycleScope.launch {
                // Tied to lifecycleScope, so the delay is cancelled if the activity is destroyed
                // first.
                delay(3.seconds)
                it.imageView1.show()
            }
        }
    }

    private fun setupLinks() {
        binding?.let {
            it.textView2.setOnClick {
                openUrl(getString(R.string.privacy_policy_url))
            }
            it.textView3.setOnClick {
                openUrl(getString(R.string.terms_of_use_url))
            }
            it.imageView1.setOnClick {
                // No result is set here, so the caller gets the activity's default cancelled
                // result.
                showInterstitialAd { finish() }
            }
        }
    }

    private fun setupContinueButton() {
        binding?.let {
            it.button.setOnClick {
                // If no product is selected, the tap does nothing.
                selectedPlan?.let { product ->
                    billingManager.launchPurchaseFlow(this, product)
                }
            }
        }
    }

    private fun finishWithResult(success: Boolean) {
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.instance.appOpenAdManager.setAppPaused(false)
    }

    override fun onStart() {
        super.onStart()
        // Set on every start but cleared only in onDestroy, so it stays paused while the activity
        // is stopped.
        AdManager.instance.appOpenAdManager.setAppPaused(true)
    }

    private val tracker = EventTracker.getInstance()
}
