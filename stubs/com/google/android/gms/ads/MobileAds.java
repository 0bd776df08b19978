// Stand-in for AdMob's MobileAds (AdMob is not served here): there is no SDK to start, so
// initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(Context context) {
    }
}
