/*
 * The nested factory adds nothing to AndroidInjector.Factory, so HomeFragment injectors come from
 * create(instance).
 */
package app.di;

import app.home.HomeFragment;
import dagger.android.AndroidInjector;

/** Injects HomeFragment: its Android injector and view-model factory. */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    interface HomeFragmentBuilderFactory extends AndroidInjector.Factory<HomeFragment> {
    }
}
