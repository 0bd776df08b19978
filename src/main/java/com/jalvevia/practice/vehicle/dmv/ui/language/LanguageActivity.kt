/*
 * Language picker that lists the view model's languages, marks the one matching a pending code,
 * and applies that code as the app-wide locale when the footer is tapped. Item clicks go into a
 * state flow, which is mapped to a language code, stored as pending, and used to flag each item
 * before copies reach the adapter. The launch extra read during list setup decides the back
 * behaviour and the footer's next screen. Ads are shown or hidden by a view model flag collected
 * while the screen is started.
 */
package com.jalvevia.practice.vehicle.dmv.ui.language

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import com.jalvevia.practice.vehicle.dmv.ui.state.SelectStateActivity
import languages.LanguageList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import languages.LanguageAdapter
import app.ui.binding.NativeAdTextBinding
import app.model.Language
import extensions.applyInsets
import extensions.setOnClick
import kotlin.system.exitProcess

class LanguageActivity : BaseActivity<NativeAdTextBinding, LanguageList>() {
    /**
     * Holds the code last emitted by the selection chain. The footer applies it as the locale, or
     * applies an empty locale list when it is null or empty.
     */
    private var pendingLanguageCode: String? = null
    private var fromSettings: Boolean = false
    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(::onLanguageClick)
    }

    /**
     * Starts as null. drop(1) in list setup discards this first value, so the list first reflects
     * the current locale instead.
     */
    private val selectedLanguageFlow = MutableStateFlow<Language?>(null)


    // ============================================================
    // CURRENT LANGUAGE (APP LOCALE, ELSE ENGLISH)
    // ============================================================

    private fun getLocaleLanguageCode(): String {
        // Takes the first app locale's language, so a list holding "fr-CA" yields "fr". With no
        // app locale set, it falls back to "en".
        return if (!AppCompatDelegate.getApplicationLocales().isEmpty) {
            AppCompatDelegate.getApplicationLocales()[0]!!.language
        } else {
            "en"
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): NativeAdTextBinding =
        NativeAdTextBinding.inflate(inflater)

    override fun getViewModelClass(): Class<LanguageList> = LanguageList::class.java

    // ============================================================
    // RECYCLERVIEW SETUP (LANGUAGE LIST UI)
    // ============================================================
    private fun setupLanguageList() = binding?.run {
        enableEdgeToEdge()
        root.applyInsets()
        // This is true only when the extra is present and true. Otherwise the screen acts as the
        // first-run step.
        fromSettings = intent.extras?.getBoolean("from_setting_screen") ?: false

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false)
            adapter = languageAdapter
        }

        // Skip the initial null value and start from the current app language
        selectedLanguageFlow.drop(1)
            .map { it?.languageCode }
            .onStart { emit(getLocaleLanguageCode()) }
            .map { code ->
                pendingLanguageCode = code
                val languages = viewModel?.languages
                // map is used only for its side effect: it sets isSelected on the view model's own
                // items in place, true for every item whose code equals the pending code.
                languages?.map { it.isSelected = code == it.languageCode }
                languages
            }
            .asLiveData()
            .observe(this@LanguageActivity) { list ->
                languageAdapter.submitList(list?.map { it.copy(it.languageId, it.languageCountryRes, it.languageFlagRes, it.languageCode, it.isSelected) }) {
                    if (list != null) {
                        recyclerView.scrollToPosition(list.indexOfFirst { it.isSelected })
                    }
                }
            }

        // The button is shown only when the screen was opened from settings.
        button.visibility = if (!fromSettings) View.GONE else View.VISIBLE
    }

    // Ads are shown only while the flag from the view model is false
    private fun startAdsCollection() = viewModel?.let { vm ->
        binding?.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The flow is collected only while the screen is started and restarts on each
                    // return, so every emission of false loads the banner and native ad again.
                    vm.adVisibility.collect { isPremium ->
                        frameLayout.visibility = if (!isPremium) View.VISIBLE else View.GONE
                        nativeAdView.visibility = if (!isPremium) View.VISIBLE else View.GONE
                        if (!isPremium) {
                            AdManager.instance.bannerAdManager.loadBanner(
                                frameLayout,
                                this@LanguageActivity,
                                getString(R.string.banner_language)
                            )
                            showNativeAd(nativeAdView, getString(R.string.native_language))
                        }
                    }
                }
            }
        }
    }

    private fun setupBackAndNextButtons() = binding?.run {
        // When opened from settings, an interstitial runs before finishing. Otherwise, back closes
        // every activity in the task and ends the process.
        onBackPressedDispatcher.addCallback {
            if (fromSettings) {
                showInterstitialAd { finish() }
            } else {
                finishAffinity()
                exitProcess(0)
            }
        }
        button.setOnClick { onBackPressedDispatcher.onBackPressed() }
        footerText.setOnClick {
            // An empty locale list makes the app follow the system language again.
            AppCompatDelegate.setApplicationLocales(
                pendingLanguageCode?.takeIf { it.isNotEmpty() }?.let { LocaleListCompat.forLanguageTags(it) }
                    ?: LocaleListCompat.getEmptyLocaleList()
            )
            // The first-run flow continues to state selection, while the settings flow just
            // closes.
            if (!fromSettings) startActivity(
                Intent(
                    this@LanguageActivity,
                    SelectStateActivity::class.java
                )
            )
            finish()
        }
    }

    // ============================================================
    // ITEM CLICK HANDLER
    // ============================================================
    private fun onLanguageClick(language: Language) {
        // This feeds the chain built in setupLanguageList. A value equal to the current one is not
        // re-emitted by the state flow.
        selectedLanguageFlow.value = language
    }

    /**
     * List setup runs first because it sets fromSettings, which the back callback and footer later
     * read.
     */
    override fun setupViews() {
        setupLanguageList()
        setupBackAndNextButtons()
        startAdsCollection()
    }
}
