/*
 * Holds a context, an item list, an extras bundle and an ad size, all set once in the constructor;
 * the class itself never reads them.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import java.util.List;

public class ScreenConfig {

    private final Context context;

    private final List items;
    private final Bundle extras;
    private final AdSize adSize;

    public ScreenConfig(Context context, List items, Bundle extras, AdSize adSize) {
        this.context = context;
        this.items = items;
        this.extras = extras;
        this.adSize = adSize;
    }
}
