/*
 * The nested factory adds nothing to AndroidInjector.Factory, so SplashActivity injectors come
 * from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

/** Injects SplashActivity: its Android injector and view-model factory. */
public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {
    interface SplashBuilderFactory extends AndroidInjector.Factory<SplashActivity> {
    }
}
