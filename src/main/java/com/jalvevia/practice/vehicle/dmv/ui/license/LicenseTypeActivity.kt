/*
 * Shows a vertical list of licence types from the view model, with a banner and a native ad whose
 * visibility follows the view model's ad flag. An intent extra decides how the screen behaves. On
 * the first-run path, the footer opens the main screen after an interstitial and back closes the
 * app. When opened from settings, the footer closes this screen, and back closes it after an
 * interstitial. setupViews reads that extra and wires the list first, then the buttons, then the
 * list and ad state, and each step returns early when the binding or view model is missing.
 */
package com.jalvevia.practice.vehicle.dmv.ui.license

import ads.AdManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.StringRes
import com.jalvevia.practice.vehicle.dmv.ui.main.MainActivity
import app.ui.binding.NativeAdItemBinding
import extensions.applyInsets
import extensions.setOnClick
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import licensetype.LicenseTypeAdapter
import app.storage.StorageViewModel

class LicenseTypeActivity : BaseActivity<NativeAdItemBinding, StorageViewModel>() {
    override fun inflateBinding(inflater: LayoutInflater): NativeAdItemBinding {
        return NativeAdItemBinding.inflate(inflater)
    }

    /**
     * Set from the "from_setting_screen" extra in setupRecyclerView. It stays false when there are
     * no extras or the key is absent, so a plain launch is treated as the first-run path.
     */
    private var fromSettingScreen = false

    override fun getViewModelClass() = StorageViewModel::class.java

    /**
     * Created on first use, when setupRecyclerView attaches it to the list.
     */
    private val adapter by lazy { LicenseTypeAdapter(this) }

    override fun setupViews() {
        setupRecyclerView()
        setupButtons()
        observeState()
    }


    private fun observeState() {
        with(viewModel ?: return) {
            val binding = this@LicenseTypeActivity.binding ?: return
            // The licence types are submitted once here and are not observed for later changes.
            adapter.submitList(this.licenseTypes)
            lifecycleScope.launch {
                // Collection runs only while the screen is started and restarts each time it comes
                // back to the foreground. So whenever the flag reads false after a restart, the
                // banner and native ad are requested again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Banner and native ad are only shown while the flag is false
                    this@with.adVisibility.collect { hidden ->
                        binding.frameLayout.setVisibility(if (hidden) View.GONE else View.VISIBLE)
                        binding.nativeAdView.setVisibility(if (hidden) View.GONE else View.VISIBLE)
                        if (!hidden) {
                            AdManager.instance
                                .bannerAdManager
                                .loadBanner(
                                    binding.frameLayout,
                                    this@LicenseTypeActivity,
                                    getString(StringRes.bannerAdId),
                                )
                            showNativeAd(binding.nativeAdView, getString(StringRes.nativeAdId))
                        }
                    }
                }
            }
        }
    }


    private fun setupButtons() {
        with(binding ?: return) {
            // This callback takes over back handling for the screen, and its branch is chosen from
            // the flag at the moment back is pressed.
            onBackPressedDispatcher.addCallback {
                if (!fromSettingScreen) {
                    // Leaving the first-run selection closes the whole app
                    finishAffinity()
                    exitProcess(0)
                }else{
                    // Finishing waits for the interstitial callback, so the previous screen only
                    // reappears after the ad step.
                    showInterstitialAd { finish() }
                }
            }
            footerText.setOnClick {
                if (fromSettingScreen) {
                    finish()
                }else{
                    // MainActivity is started from the interstitial callback, and this activity is
                    // not finished here, so it stays underneath in the back stack.
                    showInterstitialAd {
                        startActivity(Intent(
                            this@LicenseTypeActivity,
                            MainActivity::class.java
                        ))
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding ?: return) {
            enableEdgeToEdge()
            root.applyInsets()
            fromSettingScreen = intent.extras?.getBoolean("from_setting_screen") ?: false
            with(recyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@LicenseTypeActivity)
                adapter = this@LicenseTypeActivity.adapter
            }
        }
    }
}
