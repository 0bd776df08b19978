/*
 * Base fragment that builds a view binding and a view model in onCreateView and then hands off to
 * initViews in onViewCreated. The view model comes from a factory that must be injected first.
 * showNativeAd loads at most one native ad at a time. It keeps the ad in a field and destroys the
 * old ad when a new one arrives. It skips the load during a ten-second cooldown and for subscribed
 * users. The ad lives longer than the view and is destroyed only in onDestroy. requestAdConsent
 * sends ad consent to AdManager with actions that turn ads on or off.
 */
package com.jalvevia.practice.vehicle.dmv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvevia.practice.vehicle.dmv.admob.nativeAds.view.ViewNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;

import java.util.concurrent.TimeUnit;

import subscription.SubscriptionManager;

import ui.BaseFragment;

import extensions.ViewUtils;

/**
 * Base fragment that creates a view binding and a view model and shows native ads.
 *
 * @param <V> The viewBinding
 * @param <A> The AdViewModel
 */
public abstract class NativeAdFragment<V extends ViewBinding, A extends AdViewModel> extends BaseFragment {

    /**
     * The companion has no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Minimum gap between ad loads, in milliseconds. showNativeAd compares it to elapsed
     * milliseconds.
     */
    private static final long adCooldown = TimeUnit.SECONDS.toMillis(10);
    /**
     * The single ad the fragment holds; it is replaced in onAdLoaded and destroyed there or in
     * onDestroy.
     */
    private NativeAd nativeAd;
    /**
     * Wall-clock time of the last ad that was bound. It starts at 0, so the first showNativeAd
     * call always passes the cooldown check.
     */
    private long lastAdTime;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while no view exists.
     */
    private V binding;
    private A viewModel;

    protected NativeAdFragment() {
    }

    /**
     * The fragment lifecycle runs onCreateView first, so binding and viewModel are already set
     * when initViews runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final A getViewModel() {
        return this.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is created before the view model. createViewModel throws if no factory was
        // injected, and in that case no view is returned.
        this.binding = createBinding(inflater, container);
        this.viewModel = createViewModel();
        V v = this.binding;
        if (v != null) {
            return v.getRoot();
        }
        // Reached only when createBinding returned null, which leaves the fragment with no view.
        return null;
    }

    /**
     * The ad is destroyed here rather than in onDestroyView, so it survives a view being rebuilt
     * while the fragment lives on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps destroyed views from being held; getBinding returns null
        // until the next onCreateView.
        this.binding = null;
    }

    protected abstract void initViews();

    protected abstract Class<A> getViewModelClass();

    /**
     * Static accessors through which the anonymous load callback in showNativeAd reads and writes
     * this fragment's ad state.
     */
    public static final NativeAd getNativeAd(NativeAdFragment fragment) {
        return fragment.nativeAd;
    }

    public static final void setNativeAd(NativeAdFragment fragment, NativeAd nativeAd) {
        fragment.nativeAd = nativeAd;
    }

    public static final void recordAdTime(NativeAdFragment fragment, long time) {
        fragment.setLastAdTime(time);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The provider is scoped to this fragment, so it returns the instance already stored for the
     * fragment if there is one, and otherwise asks the factory.
     */
    private final A createViewModel() {
        return ViewModelProviders.of(this, getViewModelFactory()).get(getViewModelClass());
    }

    private final void setLastAdTime(long time) {
        this.lastAdTime = time;
    }

    protected abstract V createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    protected final V getBinding() {
        return this.binding;
    }

    /**
     * Public so that ViewModelFactoryInjector can set it.
     */
    public Factory viewModelFactory;

    public final Factory getViewModelFactory() {
        Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Throws when the factory was never injected, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Steps run in a fixed order: the cooldown check, then the subscription check, then the
     * activity check. Only when all pass does the loader get a no-argument callback that hides the
     * ad view and a one-argument callback that receives the loaded ad.
     */
    public final void showNativeAd(ViewNativeAd viewNativeAd, String adId) {
        Intrinsics.checkNotNullParameter(viewNativeAd, "viewNativeAd");
        Intrinsics.checkNotNullParameter(adId, "adId");

        // Skip while the last loaded ad is still within the cooldown
        if (System.currentTimeMillis() - this.lastAdTime < adCooldown) {
            // Example: an ad is bound at 1,000,000 ms and this is called at 1,004,000 ms; 4,000 <
            // 10,000, so nothing loads. A failed load does not update lastAdTime, so it does not
            // start a cooldown.
            return;
        }
        if (SubscriptionManager.INSTANCE.isSubscribed()) {
            return;
        }
        FragmentActivity activity = this.getActivity();
        // With no activity, as when the fragment is detached, nothing is requested.
        if (activity != null) {
            AdManager.instance.getNativeAdLoader()
                    .loadAd(activity, adId, 1, new Function0() {
                        @Override
                        public Object invoke() {
                            this.hideAdView();
                            return Unit.INSTANCE;
                        }

                        private void hideAdView() {
                            ViewUtils.hide(viewNativeAd);
                        }
                    }, new Function1() {
                        @Override
                        public Object invoke(Object loaded) {
                            this.onAdLoaded((NativeAd) loaded);
                            return Unit.INSTANCE;
                        }

                        public final void onAdLoaded(NativeAd it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // An ad that arrives after onDestroy is destroyed at once, not kept.
                            if (NativeAdFragment.this.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                                it.destroy();
                                return;
                            }
                            // Replace the previously shown ad with the new one
                            NativeAd previousAd = NativeAdFragment.getNativeAd(NativeAdFragment.this);
                            if (previousAd != null) {
                                previousAd.destroy();
                            }

                            NativeAdFragment.setNativeAd(NativeAdFragment.this, it);
                            viewNativeAd.bindNativeAd(it);
                            // The time is recorded only after binding succeeds, which starts the
                            // cooldown from this ad.
                            NativeAdFragment.recordAdTime(NativeAdFragment.this, System.currentTimeMillis());
                        }
                    });
        }
    }

    /**
     * The callback is wrapped in DisableAdsAction, so it runs only through that action and only
     * after ads are switched off. Without an activity nothing is requested and the callback never
     * runs.
     */
    public final void requestAdConsent(Function0 callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            AdManager.instance.requestAdConsent(activity, EnableAdsAction.INSTANCE, new DisableAdsAction(callBack));
        }

    }
}
