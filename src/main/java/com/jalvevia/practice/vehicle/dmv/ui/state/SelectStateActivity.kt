/*
 * Shows the list of states to pick from, with banner and native ads whose visibility follows the
 * view model. The intent extra "from_setting_screen" sets the mode. It decides whether back exits
 * the app and whether the continue button returns to the caller or moves on to license type
 * selection. The state list is collected while the screen is started and, after each update,
 * scrolled to the state saved in PrefManager.
 */
package com.jalvevia.practice.vehicle.dmv.ui.state

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import extensions.setOnClick
import extensions.applyInsets
import kotlinx.coroutines.launch
import states.StateAdapter
import app.state.StateViewModel
import ads.AdManager
import app.model.StateModel
import app.ui.binding.NativeAdDetailBinding
import kotlin.system.exitProcess

class SelectStateActivity :
    BaseActivity<NativeAdDetailBinding, StateViewModel>() {
    override fun getViewModelClass() = StateViewModel::class.java

    /**
     * Stays false when the extra is absent, so any launch without it takes the first-run path.
     */
    private var fromSettingScreen = false
    private val stateAdapter by lazy { StateAdapter() }

    override fun inflateBinding(inflater: LayoutInflater): NativeAdDetailBinding =
        NativeAdDetailBinding.inflate(inflater)

    override fun setupViews() {
        setupRecyclerView()
        setupButtons()
        observeFlows()
    }

    private fun setupRecyclerView() = binding?.run {
        enableEdgeToEdge()
        root.applyInsets()
        // Read here because setupViews runs this before setupButtons, whose handlers branch on
        // this flag.
        fromSettingScreen = intent.extras?.getBoolean("from_setting_screen") ?: false
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SelectStateActivity)
            adapter = stateAdapter
        }
    }

    private fun setupButtons() = binding?.run {

        onBackPressedDispatcher.addCallback {
            if (!fromSettingScreen) {
                // Leaving the first-run state picker closes the whole app
                finishAffinity()
                exitProcess(0)
            } else {
                // finish runs only from the interstitial callback, so the screen closes after the
                // ad step.
                showInterstitialAd {
                    finish()
                }
            }
        }

        textView2.setOnClick {
            if (fromSettingScreen) {
                finish()
            } else {
                // This activity is not finished here, so it stays on the back stack under
                // LicenseTypeActivity.
                showInterstitialAd {
                    startActivity(Intent(this@SelectStateActivity, LicenseTypeActivity::class.java))
                }
            }
        }
    }

    private fun observeFlows() = viewModel?.let { viewModel ->
        binding?.let { views ->
            lifecycleScope.launch {
                // Collection is cancelled when the activity drops below STARTED and restarts when
                // it is started again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.adVisibility.collect { hidden ->

                        views.frameLayout.isGone = hidden
                        views.nativeAdView.isGone = hidden

                        // Ads are requested only when the flow reports them as shown.
                        if (!hidden) {
                            AdManager.instance
                                .bannerAdManager
                                .loadBanner(views.frameLayout, this@SelectStateActivity, getString(R.string.banner_ad_unit_id))
                            showNativeAd(views.nativeAdView, getString(R.string.native_ad_unit_id))
                        }
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // submitList's commit callback runs after the new list is applied, so the
                    // scroll targets rows that exist.
                    viewModel.states().collect { states ->
                        stateAdapter.submitList(states) { scrollToSelected(states, views) }
                    }
                }
            }
            // Called after both collectors are launched.
            viewModel.loadStates()
        }
    }

    private fun scrollToSelected(states: List<StateModel>, views: NativeAdDetailBinding) {
        // Gives -1 when no state's id matches the saved one, and that -1 is passed on unchanged.
        val position =
            states.indexOfFirst { it.id == PrefManager.selectedState() }
        views.recyclerView.scrollToPosition(position)
    }
}
