/*
 * The nested factory declares nothing beyond AndroidInjector.Factory, so a SubscriptionActivity
 * injector comes from the inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity;
import dagger.android.AndroidInjector;

/** Injects SubscriptionActivity: its Android injector and view-model factory. */
public interface SubscriptionSubcomponent extends AndroidInjector<SubscriptionActivity> {
    interface SubscriptionBuilderFactory extends AndroidInjector.Factory<SubscriptionActivity> {
    }
}
