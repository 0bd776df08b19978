/*
 * The nested factory adds nothing to AndroidInjector.Factory, so LanguageActivity injectors come
 * from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity;
import dagger.android.AndroidInjector;

/** Injects LanguageActivity: its Android injector and view-model factory. */
public interface LanguageSubcomponent extends AndroidInjector<LanguageActivity> {
    interface LanguageBuilderFactory extends AndroidInjector.Factory<LanguageActivity> {
    }
}
