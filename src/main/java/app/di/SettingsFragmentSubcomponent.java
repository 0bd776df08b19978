/*
 * The nested factory adds nothing to AndroidInjector.Factory, so SettingsFragment injectors come
 * from its inherited create(instance).
 */
package app.di;

import ui.settings.SettingsFragment;
import dagger.android.AndroidInjector;

/** Injects SettingsFragment: its Android injector and view-model factory. */
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    interface SettingsFragmentBuilderFactory extends AndroidInjector.Factory<SettingsFragment> {
    }
}
