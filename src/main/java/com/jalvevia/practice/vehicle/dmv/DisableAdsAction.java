package com.jalvevia.practice.vehicle.dmv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ads.AdManager;

final class DisableAdsAction extends Lambda implements Function0 {
    final Function0 callback;

    DisableAdsAction(Function0 callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.disableAds();
        return Unit.INSTANCE;
    }

    /**
     * Ads are turned off in AdManager before the caller's callback runs, so the callback already
     * sees the disabled state.
     */
    public final void disableAds() {
        AdManager.instance.setAdsEnabled(false);
        this.callback.invoke();
    }
}
