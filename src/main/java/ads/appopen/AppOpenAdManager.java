/*
 * Loads and shows Google Mobile Ads app-open ads for the whole process, and does neither when
 * canShowAds from BaseAdManager returns false. ActivityTracker records the last started activity
 * while no ad is showing. When the process comes to the foreground, onStart tries to show an ad on
 * that activity unless setAppPaused(true) was called. An ad counts as available for four hours
 * after it loads. Showing it or failing to show it drops the ad and starts a new load, and a
 * failed load retries itself while loadAttempts is below 3. The loadingAd and showingAd flags stop
 * a second load or show from starting while one is under way.
 */
package ads.appopen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import advertising.BaseAdManager;

import premium.contract.PremiumInterface;

import timber.log.Timber;

/**
 * Keeps at most one loaded app-open ad and registers itself through ProcessLifecycleOwner so that onStart is called back.
 * It shows the ad on the activity recorded by its tracker.
 */
public final class AppOpenAdManager extends BaseAdManager implements DefaultLifecycleObserver {
    /**
     * Holds no state and only exposes its two constructors.
     */
    public static final Companion Companion = new Companion(null);
    private final String adUnitId;
    private final Application application;
    private final PremiumInterface premiumInterface;
    private final ActivityTracker activityTracker;
    /**
     * Null until onAdLoaded stores an ad; reset to null when the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd;
    /**
     * Counts load attempts since the last successful load and is reset only in onAdLoaded.
     */
    private int loadAttempts;
    /**
     * Wall-clock milliseconds of the last successful load; it is only meaningful while appOpenAd
     * is non-null, which isAdAvailable checks first.
     */
    private long loadTime;
    /**
     * Changed only through setAppPaused; while true, onStart skips showing.
     */
    private boolean appPaused;
    private boolean loadingAd;
    private boolean showingAd;

    public AppOpenAdManager(String openAdmobId, Application application, PremiumInterface premiumInterface) {
        super(premiumInterface);
        Intrinsics.checkNotNullParameter(openAdmobId, "openAdmobId");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(premiumInterface, "premiumInterface");
        this.adUnitId = openAdmobId;
        this.application = application;
        this.premiumInterface = premiumInterface;
        this.activityTracker = new ActivityTracker();
        // Nothing in this class unregisters either callback, so both stay attached for the
        // application's lifetime.
        application.registerActivityLifecycleCallbacks(activityTracker);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // True if the ad was loaded less than the given number of hours ago.
    private boolean isLoadedWithin(long hours) {
        // With hours = 4 the limit is 4 * 3,600,000 = 14,400,000 ms, so an ad loaded 14,400,001 ms
        // ago is stale; if the clock moved back, the difference is negative and the ad still
        // counts as fresh.
        return ((new Date()).getTime() - this.loadTime) < hours * DateUtils.HOUR_IN_MILLIS;
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && isLoadedWithin(4L);
    }

    public final void loadAd(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!canShowAds()) {
            return;
        }
        // A load already in flight, or a fresh ad in hand, makes this call a no-op.
        if (!this.loadingAd && !isAdAvailable()) {
            // Incremented before loading, so the first attempt makes it 1; retries happen at 1 and
            // 2, giving three loads in total before retrying stops.
            this.loadAttempts++;
            this.loadingAd = true;
            AppOpenAd.load(context, adUnitId, buildAdRequest(), new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    super.onAdFailedToLoad(adError);
                    Timber.Forest.e("Ad failed to load, domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage());
                    // Cleared before the retry because loadAd's guard would otherwise block it.
                    AppOpenAdManager.this.loadingAd = false;
                    if (AppOpenAdManager.this.loadAttempts < 3) {
                        // Retries with the same context, and canShowAds is checked again inside
                        // loadAd.
                        AppOpenAdManager.this.loadAd(context);
                    }
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    super.onAdLoaded(ad);
                    Timber.Forest.d("Ad was loaded.");
                    AppOpenAdManager.this.appOpenAd = ad;
                    AppOpenAdManager.this.loadingAd = false;
                    AppOpenAdManager.this.loadTime = (new Date()).getTime();
                    // Resetting here lets a later failure start a full set of three attempts
                    // again.
                    AppOpenAdManager.this.loadAttempts = 0;
                }
            });
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // The flag stays set until setAppPaused(false) is called, so every foreground return is
        // skipped until then.
        if (this.appPaused) {
            Timber.Forest.d("App was pause show ad.");
            return;
        }
        Activity currentActivity = this.activityTracker.getCurrentActivity();
        // Null when no activity has started yet, or after any activity was destroyed.
        if (currentActivity != null) {
            showAdIfAvailable(currentActivity);
        }
    }

    public final void setAppPaused(boolean paused) {
        this.appPaused = paused;
    }

    public final void showAdIfAvailable(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showAd(activity, new NoOpShowListener());
    }

    public final void showAd(final Activity activity, final OnShowAdCompleteListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "onShowAdCompleteListener");
        // Returns without calling the listener, unlike the two early returns below.
        if (this.showingAd) {
            Timber.Forest.d("The app open ad is already showing.");
            return;
        }
        if (!canShowAds()) {
            Timber.Forest.d("App not allow to show ad.");
            listener.onShowAdComplete();
            return;
        }
        if (!isAdAvailable()) {
            Timber.Forest.d("The app open ad is not ready yet.");
            // The listener is told the show is complete before the new load starts; the activity
            // serves as the load context.
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        Timber.Forest.d("Will show ad.");
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Timber.Forest.d("Ad dismissed full screen content.");
                // The ad and the flag are cleared before the listener runs, so a showAd call made
                // from the listener sees no ad showing and loads a new one.
                AppOpenAdManager.this.appOpenAd = null;
                AppOpenAdManager.this.showingAd = false;
                listener.onShowAdComplete();
                AppOpenAdManager.this.loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Timber.Forest.e("Ad failed to show full screen content: " + adError.getMessage());
                AppOpenAdManager.this.appOpenAd = null;
                AppOpenAdManager.this.showingAd = false;
                listener.onShowAdComplete();
                AppOpenAdManager.this.loadAd(activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Timber.Forest.d("Ad showed full screen content");
            }
        };
        // The callback is set before show(activity) is called.
        AppOpenAd ad = this.appOpenAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(callback);
        }
        // Set before show so ActivityTracker ignores activities started while the ad is on screen
        // and keeps the app's own activity as the target.
        this.showingAd = true;
        AppOpenAd ad2 = this.appOpenAd;
        if (ad2 != null) {
            ad2.show(activity);
        }
    }

    public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private Activity currentActivity;

        public ActivityTracker() {
        }

        public final Activity getCurrentActivity() {
            return this.currentActivity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Cleared whenever any activity is destroyed, even one that was not the recorded
            // activity.
            this.currentActivity = null;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // While an ad is showing, newly started activities are not recorded.
            if (!AppOpenAdManager.this.showingAd) {
                this.currentActivity = activity;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }

    public static final class Companion {
        /**
         * The DefaultConstructorMarker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            // Ignores the marker and runs the private no-argument constructor.
            this();
        }

        private Companion() {
        }
    }
}
