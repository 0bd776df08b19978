/*
 * Writes the factory straight into BaseActivity's field. It must run before BaseActivity.onCreate
 * reads viewModelFactory, or that lateinit read throws.
 */
package com.jalvevia.practice.vehicle.dmv;

import androidx.lifecycle.ViewModelProvider.Factory;

/**
 * Sets the view-model factory on an activity, as ViewModelFactoryInjector does on a fragment.
 */
public abstract class ActivityViewModelInjector {
    public static void injectViewModelFactory(BaseActivity<?, ?> activity, Factory factory) {
        activity.viewModelFactory = factory;
    }
}
