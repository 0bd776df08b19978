/*
 * The nested factory declares nothing beyond AndroidInjector.Factory, so a
 * QuestionCompleteActivity injector comes from the inherited create(instance).
 */
package app.di;

import com.jalvevia.practice.vehicle.dmv.ui.question_complete.QuestionCompleteActivity;
import dagger.android.AndroidInjector;

/** Injects QuestionCompleteActivity: its Android injector and view-model factory. */
public interface QuestionCompleteSubcomponent extends AndroidInjector<QuestionCompleteActivity> {
    interface QuestionCompleteBuilderFactory extends AndroidInjector.Factory<QuestionCompleteActivity> {
    }
}
