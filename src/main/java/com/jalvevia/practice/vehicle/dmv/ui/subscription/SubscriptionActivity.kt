package com.jalvevia.practice.vehicle.dmv.ui.subscription

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import analytics.EventTracker
import billing.IapProduct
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
import utils.ViewUtils
import utils.openLink

class SubscriptionActivity : BaseActivity<ScrollContentBinding>() {
    /**
     * NONE is enough because the adapter is only touched from the main thread, in setup and in the
     * collectors.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        ProductAdapter(this) { _, index ->
            selectedIndexFlow.value = index
        }
    }
    /**
     * Starts at 0, so the first product with an offer is preselected. The index counts positions
     * in the filtered list, which is the same list handed to the adapter.
     */
    private val selectedIndexFlow = MutableStateFlow(0)
    private val billingManager by lazy { PremiumManager.getInstance() }
    private var selectedPlan: IapProduct? = null

    override fun setupViews() {
        setupRecyclerView()
        setupLinks()
        startCollectors()
        setupContinueButton()
    }

    override fun inflateBinding(inflater: LayoutInflater) = ScrollContentBinding.inflate(inflater)
    override fun getPresenterClass() = ProductScreenComponent::class.java

    private fun startCollectors() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, and combine emits
            // again with the latest values.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Pair every product that has an offer with whether it is the selected one
                combine(
                    billingManager.getPurchases().map { it.filter { it.getOffer() != null }},
                    selectedIndexFlow
                ) { products, selectedIndex ->
                    products.mapIndexed { index, product -> product to (index == selectedIndex) }
                }.collect { productsWithSelection ->
                    val selectedProduct = productsWithSelection.find { it.second }?.first

                    // If the selected index is past the end of the list, nothing is selected and
                    // the trial label keeps its last state.
                    selectedProduct?.let { product ->
                        binding?.let {
                            it.textView1?.let { trialLabel ->
                                if (product.hasTrial()) {
                                    ViewUtils.show(trialLabel)
                                } else {
                                    ViewUtils.hide(trialLabel)
                                }
                            }
                        }
                    }

                    // Assigned even when null, so the continue button ignores taps until a listed
                    // product is selected.
                    selectedPlan = selectedProduct
                    presenter.submitList(productsWithSelection)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any non-empty emission closes the screen with RESULT_OK, so every caller reads
                // this result as success.
                billingManager.getEvents()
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
            enableEdgeToEdge()
            ViewUtils.applySystemBarsPadding(it.root)

            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.layoutManager = LinearLayoutManager(it.recyclerView.context)
            it.recyclerView.adapter = presenter
            it.recyclerView.isNestedScrollingEnabled = false

            // The close button only appears after a short delay
            lifecycleScope.launch {
                // This runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // within the 3 seconds.
                delay(3.seconds)
                ViewUtils.show(it.imgBack)
            }
        }
    }

    private fun setupLinks() {
        binding?.let {
            ViewUtils.setOnSafeClickListener(it.tvPrivacy) {
                openLink(this, getString(R.string.privacy_policy_url))
            }
            ViewUtils.setOnSafeClickListener(it.tvTermOfUse) {
                openLink(this, getString(R.string.terms_of_use_url))
            }
            ViewUtils.setOnSafeClickListener(it.imgBack) {
                setBackAction { finish() }
            }
        }
    }

    private fun setupContinueButton() {
        binding?.let {
            ViewUtils.setOnSafeClickListener(it.btnContinue) {
                selectedPlan?.let { product ->
                    billingManager.launchPurchaseFlow(this, product)
                }
            }
        }
    }

    private fun finishWithResult(success: Boolean) {
        // The result must be set before finish() so the caller receives it.
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.getInstance().adController.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
        AdManager.getInstance().adController.isEnabled = true
    }

    private val tracker = EventTracker.getInstance()
}
