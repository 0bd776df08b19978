/*
 * The nested factory declares nothing beyond AndroidInjector.Factory, so a DMVTestPracticeActivity
 * injector comes from the inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_practice.DMVTestPracticeActivity;
import dagger.android.AndroidInjector;

/** Injects DMVTestPracticeActivity: its Android injector and view-model factory. */
public interface DMVTestPracticeSubcomponent extends AndroidInjector<DMVTestPracticeActivity> {
    interface DMVTestPracticeBuilderFactory extends AndroidInjector.Factory<DMVTestPracticeActivity> {
    }
}
