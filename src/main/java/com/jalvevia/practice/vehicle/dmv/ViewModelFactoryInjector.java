/*
 * Stores the factory that NativeAdFragment.getViewModelFactory returns; it must run before
 * onCreateView, or that call throws.
 */
package com.jalvevia.practice.vehicle.dmv;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class ViewModelFactoryInjector {
    public static void injectViewModelFactory(NativeAdFragment fragment, Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
