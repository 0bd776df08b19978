/*
 * The nested factory adds nothing to AndroidInjector.Factory, so LicenseTypeActivity injectors
 * come from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity;
import dagger.android.AndroidInjector;

/** Injects LicenseTypeActivity: its Android injector and view-model factory. */
public interface LicenseTypeSubcomponent extends AndroidInjector<LicenseTypeActivity> {
    interface LicenseTypeBuilderFactory extends AndroidInjector.Factory<LicenseTypeActivity> {
    }
}
