/*
 * The nested factory declares nothing beyond AndroidInjector.Factory, so a TrafficSignListActivity
 * injector comes from the inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list.TrafficSignListActivity;
import dagger.android.AndroidInjector;

/** Injects TrafficSignListActivity: its Android injector and view-model factory. */
public interface TrafficSignListSubcomponent extends AndroidInjector<TrafficSignListActivity> {
    interface TrafficSignListBuilderFactory extends AndroidInjector.Factory<TrafficSignListActivity> {
    }
}
