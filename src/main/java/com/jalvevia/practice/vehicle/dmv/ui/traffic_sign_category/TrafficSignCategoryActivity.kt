/*
 * Lists traffic sign categories, opens the sign list for a tapped category after an interstitial
 * ad, and shows or hides banner and native ads. setupViews sets up the recycler, then the back
 * button, then the collectors. The view model supplies two flows: categories fill the adapter, and
 * adVisibility toggles the ad containers and loads ads when they are shown.
 */
package com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_category

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import app.category.CategoryViewModel
import ui.adapter.TestItemAdapter
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list.TrafficSignListActivity
import app.ui.binding.NativeAdRecyclerBinding
import extensions.applyInsets
import extensions.setOnClick
import kotlinx.coroutines.launch

class TrafficSignCategoryActivity :
    BaseActivity<NativeAdRecyclerBinding, CategoryViewModel>() {

    override fun getViewModelClass(): Class<CategoryViewModel> =
        CategoryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater): NativeAdRecyclerBinding =
        NativeAdRecyclerBinding.inflate(inflater)

    /**
     * Lazy, so the adapter is created on first use; each row tap passes the category string to
     * onClick.
     */
    private val adapter by lazy {
        TestItemAdapter(::onClick)
    }

    override fun setupViews() {
        setupRecycler()
        bindBackButton()
        startCollectors()
    }

    /**
     * Runs only when binding is non-null; edge-to-edge and insets are applied before the recycler
     * is configured.
     */
    private fun setupRecycler() = binding?.run {
        enableEdgeToEdge()
        root.applyInsets()
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TrafficSignCategoryActivity)
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@TrafficSignCategoryActivity.adapter
        }
    }

    // Opens the sign list of the chosen category once the interstitial is done.
    private fun onClick(category: String) {
        showInterstitialAd {
            startActivity(
                Intent(this, TrafficSignListActivity::class.java).apply {
                    // The chosen category travels to the next screen as a string extra under this
                    // key.
                    putExtra("category_traffic_sign_key", category)
                }
            )
        }
    }

    private fun bindBackButton() = binding?.run {
        // Routing through the dispatcher makes this button act like system back, so registered
        // back callbacks still run.
        button.setOnClick { onBackPressedDispatcher.onBackPressed() }
    }

    // Collects the categories and the ad visibility state while the screen is started.
    private fun startCollectors() = viewModel?.let { vm ->
        binding?.let { viewBinding ->
            lifecycleScope.launch {
                // The collection stops when the screen falls below STARTED and restarts on return,
                // so the list resubscribes each time.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.categories.collect { adapter.submitList(it) }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // When hidden is true, both ad containers are hidden and nothing loads; each
                    // false value shows them and requests a fresh banner and native ad.
                    vm.adVisibility.collect { hidden ->
                        viewBinding.apply {
                            frameLayout.isVisible = !hidden
                            nativeAdView.isVisible = !hidden
                            if (!hidden) {
                                AdManager.instance.bannerAdManager.loadBanner(
                                    frameLayout, this@TrafficSignCategoryActivity, getString(R.string.banner_ad_unit_id)
                                )
                                showNativeAd(nativeAdView, getString(R.string.native_ad_unit_id))
                            }
                        }
                    }
                }
            }
        }
    }
}
