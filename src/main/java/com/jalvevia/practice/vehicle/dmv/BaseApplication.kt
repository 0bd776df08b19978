/*
 * Builds the dependency component for the framework. In onCreate it then sets up the preferences,
 * the locator, and the premium and ad managers, in that order.
 */
package com.jalvevia.practice.vehicle.dmv

import ads.AdManager
import app.di.DaggerAppComponent
import com.jalvevia.practice.vehicle.dmv.utils.PrefManager
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import locator.ServiceLocator
import premium.AppProducts
import premium.PremiumManager

/** The application: builds the component, then sets up the preferences, premium state and ads. */
class BaseApplication : DaggerApplication() {
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    override fun onCreate() {
        super.onCreate()
        // The preferences and the locator come first because both hold lateinit state that the
        // later calls and every screen read.
        PrefManager.init(this)
        ServiceLocator.instance.init(this)
        // One repository goes to both the premium and the ad managers, so they share a single
        // premium flag.
        val repository = ServiceLocator.instance.container.repository
        PremiumManager.initialize(repository).initialize(this, AppProducts.list, null)
        AdManager.instance.init(
            this,
            getString(R.string.app_open_ad_id),
            getString(R.string.interstitial_ad_id),
            repository,
        )
    }
}
