/*
 * The nested factory adds nothing to AndroidInjector.Factory, so injectors for DMVTestListActivity
 * come from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list.DMVTestListActivity;
import dagger.android.AndroidInjector;

/** Injects DMVTestListActivity: its Android injector and view-model factory. */
public interface DMVTestListSubcomponent extends AndroidInjector<DMVTestListActivity> {
    interface DMVTestListBuilderFactory extends AndroidInjector.Factory<DMVTestListActivity> {
    }
}
