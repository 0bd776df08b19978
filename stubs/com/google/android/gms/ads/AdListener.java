// Stand-in for AdMob's AdListener (AdMob is not served here): AdLoader reports a failed load to it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
