/*
 * Shows a list of traffic signs for the category named in the launching intent, with banner and
 * native ads whose visibility follows a view model flag. setupViews gives the list its adapter,
 * wires the back button, then starts two collectors tied to the started lifecycle: one toggles and
 * loads ads, the other pushes sign lists into the adapter. Finally it asks the view model to load
 * the signs.
 */
package com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list

import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import app.ui.binding.NativeAdGridBinding
import extensions.applyInsets
import extensions.setOnClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import trafficsigns.SignListAdapter
import app.signlist.SignListViewModel

class TrafficSignListActivity : BaseActivity<NativeAdGridBinding, SignListViewModel>() {

    /**
     * Created on first use and shared by the list setup and the sign collector, so both work with
     * the same adapter.
     */
    private val signAdapter by lazy { SignListAdapter(this) }

    override fun getViewModelClass(): Class<SignListViewModel> {
        return SignListViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater): NativeAdGridBinding {
        return NativeAdGridBinding.inflate(inflater)
    }

    override fun setupViews() {
        // The list must get its adapter before the collectors start submitting lists to it.
        setupRecyclerView()
        setupBackButton()
        startCategoryLoading()
    }

    /**
     * The whole setup is skipped when there is no binding.
     */
    private fun setupRecyclerView() = binding?.run {

        enableEdgeToEdge()
        root.applyInsets()

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TrafficSignListActivity)
            adapter = signAdapter
        }
    }

    private fun setupBackButton() = binding?.run {

        button.setOnClick {
            // Going through the dispatcher lets any registered back callbacks run before the
            // screen closes.
            onBackPressedDispatcher.onBackPressed()
        }
    }


    private fun startCategoryLoading(): Job? {
        // If the view model or binding is missing, nothing is collected or loaded and null is
        // returned.
        val viewModel = viewModel ?: return null
        val binding = binding ?: return null
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so each false value
            // collected, including after a restart, loads both ads again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adVisibility.collect {
                    // Ads are shown only while the flag is false
                    binding.frameLayout.visibility = if (!it) View.VISIBLE else View.GONE
                    binding.nativeAdView.visibility = if (!it) View.VISIBLE else View.GONE
                    if (!it) {
                        AdManager.instance.bannerAdManager.loadBanner(
                            binding.frameLayout, this@TrafficSignListActivity,
                            getString(R.string.banner_ad_unit_id)
                        )
                        showNativeAd(binding.nativeAdView, getString(R.string.native_ad_unit_id))
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.signsFlow().collect {
                    // Each emitted list replaces the one the adapter shows.
                    signAdapter.submitList(it)
                }
            }
        }
        // A missing category extra is passed as an empty string; the Job returned here comes from
        // loadSigns.
        return viewModel.loadSigns(intent.getStringExtra("category_traffic_sign_key") ?: "")
    }

}
