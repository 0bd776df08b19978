/*
 * Logs a failed ad load with its domain, code and message, then runs the caller's failure callback
 * once for that failure.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class AdLoadCallback extends AdListener {

    final Function0 onLoadFailed;

    AdLoadCallback(Function0 onLoadFailed) {
        this.onLoadFailed = onLoadFailed;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        Timber.Forest.e("Ad failed to load, domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage() + ".");

        onLoadFailed.invoke();
    }
}
