/*
 * Gives each screen its binding and view model in onCreate, and offers two ad helpers. The
 * native-ad helper keeps at most one loaded ad per activity and throttles loads by the time of the
 * last successful bind. It destroys that ad when it is replaced or when the activity ends.
 */
package com.jalvevia.practice.vehicle.dmv

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ads.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvevia.practice.vehicle.dmv.admob.nativeAds.view.ViewNativeAd
import dagger.android.support.DaggerAppCompatActivity
import extensions.hide
import subscription.SubscriptionManager
import java.util.concurrent.TimeUnit

/**
 * Every screen: inflates its binding and sets it as content, takes its view model from the injected
 * factory, then calls setupViews().
 */
abstract class BaseActivity<B : ViewBinding, VM : AdViewModel> : DaggerAppCompatActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: B? = null
        private set
    var viewModel: VM? = null
        private set

    private var nativeAd: NativeAd? = null
    /**
     * Holds the time of the last successful bind. It starts at 0, so the first call is never
     * throttled.
     */
    private var lastAdTime = 0L

    protected abstract fun inflateBinding(inflater: LayoutInflater): B

    protected abstract fun getViewModelClass(): Class<VM>

    protected abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs first because the dagger-android base injects members here, which sets
        // viewModelFactory before it is read below.
        super.onCreate(savedInstanceState)
        val views = inflateBinding(layoutInflater)
        binding = views
        setContentView(views.root)
        // ViewModelProvider keeps the view model in the activity's store. After a rotation the
        // same instance comes back instead of a new one from the factory.
        viewModel = ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
        setupViews()
    }

    /** Runs the action once an interstitial is gone, or at once when none shows. */
    fun showInterstitialAd(action: () -> Unit) {
        AdManager.instance.requestAdConsent(this, {}, action)
    }

    /** Loads a native ad into the view, at most once every ten seconds, unless premium. */
    fun showNativeAd(view: ViewNativeAd, adId: String) {
        // Example: an ad bound at 50 000 ms blocks calls until 60 000 ms. A failed load leaves
        // lastAdTime unchanged, so the next call may try at once.
        if (System.currentTimeMillis() - lastAdTime < AD_COOLDOWN_MS) return
        if (SubscriptionManager.isSubscribed()) return
        AdManager.instance.nativeAdLoader.loadAd(this, adId, 1, { view.hide() }) { ad: NativeAd ->
            if (isDestroyed) return@loadAd ad.destroy()
            // Destroys the ad being replaced, so only the newest one is kept.
            nativeAd?.destroy()
            nativeAd = ad
            view.bindNativeAd(ad)
            lastAdTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
    }

    private companion object {
        val AD_COOLDOWN_MS = TimeUnit.SECONDS.toMillis(10)
    }
}
