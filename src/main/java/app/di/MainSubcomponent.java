/*
 * The nested factory adds nothing to AndroidInjector.Factory, so MainActivity injectors come from
 * create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.main.MainActivity;
import dagger.android.AndroidInjector;

/** Injects MainActivity: its Android injector and view-model factory. */
public interface MainSubcomponent extends AndroidInjector<MainActivity> {
    interface MainBuilderFactory extends AndroidInjector.Factory<MainActivity> {
    }
}
