/*
 * Shows a splash screen with a progress animation and an optional banner, then moves the user on.
 * Subscribers go straight to the main screen. Everyone else gets a countdown that checks every
 * tick whether an app-open ad is ready. If one is, the countdown stops and the ad is shown, and
 * the user is routed once the ad completes. Otherwise the user is routed when the countdown ends.
 * Routing finishes this activity, and Back closes the whole app.
 */
package com.jalvevia.practice.vehicle.dmv.ui.splash

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ImageLoadingBinding
import ads.appopen.OnShowAdCompleteListener
import extensions.applyInsets
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.StringRes
import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity
import com.jalvevia.practice.vehicle.dmv.ui.main.MainActivity
import kotlinx.coroutines.launch
import app.context.ContextViewModel
import ads.AdManager
import subscription.SubscriptionManager
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.seconds

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ImageLoadingBinding, ContextViewModel>() {

    companion object {
        private val SPLASH_TIMEOUT = 10.seconds
    }

    private var countDownTimer: CountDownTimer? = null
    private var secondsLeft: Long = 0

    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { openMain() }

    // ---------------------------------
    // Setup Views
    // ---------------------------------

    override fun setupViews() {
        // Without a binding nothing is started: no animation, no banner, no countdown and no
        // routing.
        binding ?: return
        startProgressAnimation()
        registerBackHandler()
        observeAdBanner()

        when {
            // Subscribers skip the countdown, so countDownTimer stays null for them.
            SubscriptionManager.isSubscribed() -> openMain()
            else -> startCountdown()
        }
    }

    // ---------------------------------
    // Binding & ViewModel
    // ---------------------------------

    override fun inflateBinding(inflater: LayoutInflater): ImageLoadingBinding =
        ImageLoadingBinding.inflate(inflater)

    override fun getViewModelClass(): Class<ContextViewModel> = ContextViewModel::class.java

    // ---------------------------------
    // Ads
    // ---------------------------------

    private fun observeAdBanner() = viewModel?.let { viewModel ->
        binding?.apply {
            lifecycleScope.launch {
                // Collection stops below STARTED and restarts on each return to STARTED, so the
                // banner may be loaded again after the activity comes back.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.adVisibility.collect { hidden ->
                        textView.isVisible = !hidden
                        frameLayout.isVisible = !hidden
                        // A true value hides both the label and the container, and no banner
                        // request is made.
                        if (!hidden) {
                            AdManager.instance.bannerAdManager.loadBanner(
                                container = frameLayout,
                                activity = this@SplashActivity,
                                adUnitId = getString(StringRes.splashBannerId),
                            )
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------
    // Navigation Logic
    // ---------------------------------

    private fun routeToNextScreen() = when {
        // Subscription is checked again here, at the moment of routing, after an ad or a timeout.
        SubscriptionManager.isSubscribed() -> openMain()
        else -> openLanguage()
    }

    private fun startCountdown() {
        // A 10,000 ms timer with 1,000 ms ticks checks for an ad roughly once a second until the
        // timeout.
        countDownTimer = object : CountDownTimer(SPLASH_TIMEOUT.inWholeMilliseconds, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The +1 rounds partial seconds up: 9,400 ms left gives 9 + 1 = 10.
                secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                if (AdManager.instance.appOpenAdManager.isAdAvailable()) {
                    // Cancelling first stops onFinish from also routing while the ad is on screen,
                    // which would open the next screen twice.
                    cancel()
                    AdManager.instance.appOpenAdManager
                        .showAd(this@SplashActivity, object : OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                routeToNextScreen()
                            }
                        })
                }
            }

            // Reached only when no ad was ready on any tick.
            override fun onFinish() {
                secondsLeft = 0
                routeToNextScreen()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // A recreated splash starts its own countdown, so this one's must not route as well.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun openLanguage() {
        startActivity(Intent(this, LanguageActivity::class.java))
        // Finishing means Back from the language screen cannot return to the splash.
        finish()
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback {
            // finishAffinity closes every activity in this task, and exitProcess then ends the
            // process.
            finishAffinity(); exitProcess(0)
        }
    }

    private fun startProgressAnimation() = binding?.apply {
        enableEdgeToEdge()
        root.applyInsets()
        // The bar fills from 0 to 100 over 5 seconds, half the countdown. setAutoCancel cancels
        // any running animator on the same bar and property.
        ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
            duration = 5000L
            setAutoCancel(true)
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
