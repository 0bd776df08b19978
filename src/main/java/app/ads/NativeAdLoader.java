/*
 * Requests native ads for an activity through the Google Mobile Ads AdLoader, with video set to
 * start muted and the request built by the base manager. Each loaded ad reaches the caller's
 * callback only while the activity is still alive; otherwise the ad is destroyed here. Load
 * failures are logged and reported to the caller's failure callback through AdLoadCallback.
 */
package app.ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;

import advertising.BaseAdManager;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import premium.contract.PremiumInterface;

public final class NativeAdLoader extends BaseAdManager {
    private final PremiumInterface premiumManager;

    public NativeAdLoader(PremiumInterface premiumInterface) {
        super(premiumInterface);
        this.premiumManager = premiumInterface;
    }

    private static final void handleAdLoaded(Activity activity, Function1 onAdLoaded, NativeAd nativeAd) {
        Timber.Forest.d("Loaded nativeAd = " + nativeAd + ".");
        // An activity that is going away can no longer show the ad, so it is released instead.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
        } else {
            onAdLoaded.invoke(nativeAd);
        }
    }

    public final void loadAd(Activity activity, String adId, int count, final Function0 onLoadFailed, final Function1 onAdLoaded) {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // Every ad this loader returns, including each ad of a batch, goes through handleAdLoaded.
        AdLoader adLoader = new AdLoader.Builder(activity, adId).forNativeAd(ad -> handleAdLoaded(activity, onAdLoaded, ad)).withAdListener(new AdLoadCallback(onLoadFailed)).withNativeAdOptions(nativeAdOptions).build();
        AdRequest adRequest = buildAdRequest();
        // A count of 2 or more asks for that many ads in one batch; 1, 0 or a negative count makes
        // a single request.
        if (count > 1) {
            adLoader.loadAds(adRequest, count);
        } else {
            adLoader.loadAd(adRequest);
        }
    }
}
