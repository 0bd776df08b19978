package com.jalvevia.practice.vehicle.dmv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ads.AdManager;

/**
 * Single shared instance with no state; it turns ads on in AdManager and returns
 * Unit.
 */
final class EnableAdsAction extends Lambda implements Function0 {
    public static final EnableAdsAction INSTANCE = new EnableAdsAction();

    EnableAdsAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.enableAds();
        return Unit.INSTANCE;
    }

    public final void enableAds() {
        AdManager.instance.setAdsEnabled(true);
    }
}
