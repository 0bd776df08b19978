/*
 * The nested factory adds nothing to AndroidInjector.Factory, so SavedListActivity injectors come
 * from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.saved_list.SavedListActivity;
import dagger.android.AndroidInjector;

/** Injects SavedListActivity: its Android injector and view-model factory. */
public interface SavedListSubcomponent extends AndroidInjector<SavedListActivity> {
    interface SavedListBuilderFactory extends AndroidInjector.Factory<SavedListActivity> {
    }
}
