/*
 * The nested factory adds nothing to AndroidInjector.Factory, so SelectStateActivity injectors
 * come from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.state.SelectStateActivity;
import dagger.android.AndroidInjector;

/** Injects SelectStateActivity: its Android injector and view-model factory. */
public interface SelectStateSubcomponent extends AndroidInjector<SelectStateActivity> {
    interface SelectStateBuilderFactory extends AndroidInjector.Factory<SelectStateActivity> {
    }
}
