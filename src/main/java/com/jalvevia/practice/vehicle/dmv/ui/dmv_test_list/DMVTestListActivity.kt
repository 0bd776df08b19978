/*
 * Shows the practice tests in a list, with a progress bar counting tests that have answers, and
 * shows or hides banner and native ads. The view model's tests and adVisibility streams drive the
 * list, the progress bar and the ads; a test click goes through onTestClick, which decides between
 * the subscription screen and the practice screen. Resuming the screen asks the view model to
 * refresh, so the progress reflects answers made elsewhere.
 */
package com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import subscription.SubscriptionManager
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import app.model.StateTestModel
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_practice.DMVTestPracticeActivity
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import app.ui.binding.NativeAdListBinding
import extensions.setOnClick
import extensions.applyInsets
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.launch
import testlist.TestListAdapter
import app.testlist.TestListViewModel

/**
 * Activity for displaying list of tests
 */
class DMVTestListActivity : BaseActivity<NativeAdListBinding, TestListViewModel>() {

    /**
     * Built on first access, from setupRecyclerView; each row click is routed to onTestClick.
     */
    private val testAdapter by lazy {
        TestListAdapter(this, ::onTestClick)
    }

    override fun getViewModelClass(): Class<TestListViewModel> = TestListViewModel::class.java

    override fun inflateBinding(layoutInflater: LayoutInflater): NativeAdListBinding = NativeAdListBinding.inflate(layoutInflater)

    override fun setupViews() {
        setupRecyclerView()
        setupBackButton()
        startDataObservers()
        enableEdgeToEdge()
    }

    /**
     * Does nothing and returns null when binding is null.
     */
    private fun setupRecyclerView(): RecyclerView? = binding?.run {
        enableEdgeToEdge()
        root.applyInsets()
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@DMVTestListActivity)
            adapter = testAdapter
        }
    }

    private fun setupBackButton() = binding?.run {
        button.setOnClick { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Both collectors start only if viewModel and binding are non-null. Otherwise nothing is
     * observed and the list stays empty.
     */
    private fun startDataObservers() = viewModel?.let { vm ->
        binding?.let { b ->
            lifecycleScope.launch {
                // Collection stops when the screen leaves STARTED and restarts when it returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.tests.collect { testList ->
                        testAdapter.submitList(testList)
                        // For example, with 10 tests of which 3 have a non-zero numAnswers, the
                        // bar shows 3 out of 10.
                        b.progressBar.max = testList.size
                        b.progressBar.setProgress(testList.count { it.numAnswers != 0 }, true)
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.adVisibility.collect { isAdFree ->
                        b.frameLayout.visibility = if (isAdFree) View.GONE else View.VISIBLE
                        b.nativeAdView.visibility = if (isAdFree) View.GONE else View.VISIBLE
                        // Each false emission loads the banner and native ad again.
                        if (!isAdFree) {
                            AdManager.instance.bannerAdManager.loadBanner(
                                b.frameLayout,
                                this@DMVTestListActivity,
                                getString(R.string.banner_ad_id)
                            )
                            showNativeAd(b.nativeAdView, getString(R.string.native_ad_id))
                        }
                    }
                }
            }
        }
    }

    private fun onTestClick(test: StateTestModel) {
        // Non-subscribers get through only when the free test flag equals 1; any other value opens
        // the subscription screen.
        if (!SubscriptionManager.isSubscribed() && PrefManager.getFreeTestFlag() != 1) {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        } else showInterstitialAd {
            startActivity(Intent(this, DMVTestPracticeActivity::class.java).apply {
                putExtra("test_id_key", test.id)
            })
            // Clears the free pass once the practice screen has been started.
            PrefManager.setFreeTestFlag(0)
        }
    }


    override fun onResume() {
        super.onResume()
        // Asks the view model for fresh data each time the screen is resumed.
        viewModel?.refresh()
    }
}
