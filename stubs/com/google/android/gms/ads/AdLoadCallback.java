// Stand-in for AdMob's AdLoadCallback (AdMob is not served here): the full-screen ads' load result.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
