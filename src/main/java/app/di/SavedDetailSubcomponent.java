/*
 * The nested factory adds nothing to AndroidInjector.Factory, so SavedDetailActivity injectors
 * come from its inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.saved_detail.SavedDetailActivity;
import dagger.android.AndroidInjector;

/** Injects SavedDetailActivity: its Android injector and view-model factory. */
public interface SavedDetailSubcomponent extends AndroidInjector<SavedDetailActivity> {
    interface SavedDetailBuilderFactory extends AndroidInjector.Factory<SavedDetailActivity> {
    }
}
