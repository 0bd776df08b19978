/*
 * The nested factory declares nothing beyond AndroidInjector.Factory, so a
 * TrafficSignCategoryActivity injector comes from the inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_category.TrafficSignCategoryActivity;
import dagger.android.AndroidInjector;

/** Injects TrafficSignCategoryActivity: its Android injector and view-model factory. */
public interface TrafficSignCategorySubcomponent extends AndroidInjector<TrafficSignCategoryActivity> {
    interface TrafficSignCategoryBuilderFactory extends AndroidInjector.Factory<TrafficSignCategoryActivity> {
    }
}
