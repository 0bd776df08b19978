// Stand-in for AdMob's LoadAdError (AdMob is not served here): the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What the stand-in's loads report for an empty ad unit id. */
    static LoadAdError emptyAdUnitId() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "The ad unit id is empty.", MobileAds.ERROR_DOMAIN);
    }
}
