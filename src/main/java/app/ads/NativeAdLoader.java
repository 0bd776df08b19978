package app.ads;

import a3.f_2;
import a3.g_2;
import a3.x_2;

import advertising.BaseAdManager;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.b_2;

import j9.a_2;
import j9.l_2;

import logging.Logger;

import premium.PremiumInterface;

/**
 * Loads native ads for one activity; the premium interface goes to the base class as well as being
 * kept here.
 */
public final class NativeAdLoader extends BaseAdManager {
    private final PremiumInterface premiumManager;

    public NativeAdLoader(PremiumInterface premiumInterface) {
        super(premiumInterface);
        this.premiumManager = premiumInterface;
    }

    /**
     * Runs once for each ad that loads, so a multi-ad request can call onAdLoaded several times.
     */
    private static final void handleAdLoaded(Activity activity, l_2 onAdLoaded, NativeAd nativeAd) {
        Logger.Companion.debug("Loaded nativeAd = " + nativeAd + ".");
        // An activity that is going away can no longer show the ad, so it is released instead.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.a();
        } else {
            onAdLoaded.invoke(nativeAd);
        }
    }

    public final void loadAd(Activity activity, String adId, int count, final a_2 onLoadFailed, final l_2 onAdLoaded) {
        x_2 videoOptions = new x_2.a_2().b(true).a();
        b_2 nativeAdOptions = new b_2.a_2().h(videoOptions).a();
        f_2 adLoader = new f_2.a_2(activity, adId).b(ad -> handleAdLoaded(activity, onAdLoaded, ad)).c(new AdLoadCallback(onLoadFailed)).d(nativeAdOptions).a();
        g_2 adRequest = createAdRequest();
        // Only a count above 1 uses the multi-ad call; 1, 0 or a negative count all load a single
        // ad.
        if (count > 1) {
            adLoader.c(adRequest, count);
        } else {
            adLoader.b(adRequest);
        }
    }
}
