package ads.appopen;

import a3.b_2;
import a3.l_2;
import a3.m_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.g_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.v_2;

import java.util.Date;

import k9.h_2;
import k9.n_2;

import l7.BaseAdManager;

import v7.PremiumInterface;

/**
 * Keeps at most one loaded app-open ad and registers itself through k0_2 so that q is called back.
 * It shows the ad on the activity recorded by its tracker.
 */
public final class AppOpenAdManager extends BaseAdManager implements g_2 {
    public static final Companion Companion = new Companion(null);
    private final String adUnitId;
    private final Application application;
    private final PremiumInterface premiumInterface;
    private final ActivityTracker activityTracker;
    private c3.a_2 appOpenAd;
    private int loadAttempts;
    private long loadTime;
    private boolean appPaused;
    private boolean loadingAd;
    private boolean showingAd;

    public AppOpenAdManager(String openAdmobId, Application application, PremiumInterface premiumInterface) {
        super(premiumInterface);
        n_2.e(openAdmobId, "openAdmobId");
        n_2.e(application, "application");
        n_2.e(premiumInterface, "premiumInterface");
        this.adUnitId = openAdmobId;
        this.application = application;
        this.premiumInterface = premiumInterface;
        this.activityTracker = new ActivityTracker();
        // Registered on the application, so the tracker sees every activity's callbacks.
        application.registerActivityLifecycleCallbacks(activityTracker);
        k0_2.l.a().u().a(this);
    }

    // True if the ad was loaded less than the given number of hours ago.
    private boolean isLoadedWithin(long hours) {
        // Example: 4 hours is 4 * 3600000 = 14,400,000 ms. A loadTime of 0 makes this false for
        // any current clock.
        return ((new Date()).getTime() - this.loadTime) < hours * 3600000L;
    }

    public final boolean isAdAvailable() {
        // An ad older than four hours counts as unavailable, though it stays referenced until
        // replaced.
        return appOpenAd != null && isLoadedWithin(4L);
    }

    public final void loadAd(final Context context) {
        n_2.e(context, "context");
        if (!canShowAds()) {
            return;
        }
        // Only one load runs at a time, and a still-fresh ad is not reloaded.
        if (!this.loadingAd && !isAdAvailable()) {
            // Counts consecutive attempts and is reset to zero only on success.
            this.loadAttempts++;
            this.loadingAd = true;
            c3.a_2.c(context, adUnitId, buildAdRequest(), new c3.a_2.a_3() {

                @Override
                public void a(m_2 adError) {
                    n_2.e(adError, "adError");
                    super.a(adError);
                    wa.a_2.a.b("Ad failed to load, domain: " + adError.b() + ", code: " + adError.a() + ", message: " + adError.c());
                    // Cleared before retrying; otherwise the retry's loadingAd check would return
                    // at once.
                    AppOpenAdManager.this.loadingAd = false;
                    // Up to three attempts run in a row. After that, each later loadAd makes a
                    // single attempt until one succeeds.
                    if (AppOpenAdManager.this.loadAttempts < 3) {
                        AppOpenAdManager.this.loadAd(context);
                    }
                }

                @Override
                public void b(Object p0) {
                    c3.a_2 ad = (c3.a_2) p0;
                    n_2.e(ad, "ad");
                    super.b(ad);
                    wa.a_2.a.a("Ad was loaded.");
                    AppOpenAdManager.this.appOpenAd = ad;
                    AppOpenAdManager.this.loadingAd = false;
                    // Starts the four-hour freshness window checked by isAdAvailable.
                    AppOpenAdManager.this.loadTime = (new Date()).getTime();
                    AppOpenAdManager.this.loadAttempts = 0;
                }
            });
        }
    }

    @Override
    public void q(v_2 owner) {
        n_2.e(owner, "owner");
        g_2.super.q(owner);
        // While setAppPaused(true) holds, these callbacks show nothing.
        if (this.appPaused) {
            wa.a_2.a.a("App was pause show ad.");
            return;
        }
        Activity currentActivity = this.activityTracker.getCurrentActivity();
        // Null before any activity has started, or after a destroy cleared it.
        if (currentActivity != null) {
            showAdIfAvailable(currentActivity);
        }
    }

    public final void setAppPaused(boolean paused) {
        this.appPaused = paused;
    }

    public final void showAdIfAvailable(Activity activity) {
        n_2.e(activity, "activity");
        showAd(activity, new NoOpShowListener());
    }

    public final void showAd(final Activity activity, final OnShowAdCompleteListener listener) {
        n_2.e(activity, "activity");
        n_2.e(listener, "onShowAdCompleteListener");
        // The listener is not called here, unlike the other early returns.
        if (this.showingAd) {
            wa.a_2.a.a("The app open ad is already showing.");
            return;
        }
        if (!canShowAds()) {
            wa.a_2.a.a("App not allow to show ad.");
            // The listener still completes so callers waiting on it can continue.
            listener.onShowAdComplete();
            return;
        }
        if (!isAdAvailable()) {
            wa.a_2.a.a("The app open ad is not ready yet.");
            listener.onShowAdComplete();
            // Starts a load so a later show can succeed.
            loadAd(activity);
            return;
        }
        wa.a_2.a.a("Will show ad.");
        l_2 callback = new l_2() {
            @Override
            public void b() {
                wa.a_2.a.a("Ad dismissed full screen content.");
                // Each ad is shown at most once: it is dropped and a new one is loaded after
                // dismissal.
                AppOpenAdManager.this.appOpenAd = null;
                AppOpenAdManager.this.showingAd = false;
                listener.onShowAdComplete();
                AppOpenAdManager.this.loadAd(activity);
            }

            @Override
            public void c(b_2 adError) {
                n_2.e(adError, "adError");
                wa.a_2.a.b("Ad failed to show full screen content: " + adError.c());
                AppOpenAdManager.this.appOpenAd = null;
                AppOpenAdManager.this.showingAd = false;
                listener.onShowAdComplete();
                AppOpenAdManager.this.loadAd(activity);
            }

            @Override
            public void e() {
                wa.a_2.a.a("Ad showed full screen content");
            }
        };
        // The callback is set before e(activity) is called.
        c3.a_2 ad = this.appOpenAd;
        if (ad != null) {
            ad.d(callback);
        }
        // Set before showing, so activities started while the ad is up are not recorded as
        // current.
        this.showingAd = true;
        c3.a_2 ad2 = this.appOpenAd;
        if (ad2 != null) {
            ad2.e(activity);
        }
    }

    public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private Activity currentActivity;

        public ActivityTracker() {
        }

        public final Activity getCurrentActivity() {
            return this.currentActivity;
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivityCreated(Activity activity, Bundle bundle) {
            n_2.e(activity, "activity");
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
            n_2.e(activity, "activity");
            // Any destroy clears the reference, even for an activity other than the tracked one.
            this.currentActivity = null;
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
            n_2.e(activity, "activity");
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
            n_2.e(activity, "activity");
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            n_2.e(activity, "activity");
            n_2.e(bundle, "bundle");
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivityStarted(Activity activity) {
            n_2.e(activity, "activity");
            // Activities started while an ad is showing are not tracked.
            if (!AppOpenAdManager.this.showingAd) {
                this.currentActivity = activity;
            }
        }

        @Override  // android.app.Application$ActivityLifecycleCallbacks
        public void onActivityStopped(Activity activity) {
            n_2.e(activity, "activity");
        }
    }

    public static final class Companion {
        /**
         * The h_2 argument is ignored.
         */
        public Companion(h_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
