/*
 * Turns the component's map from view-model class to provider into one ViewModelProvider.Factory.
 * The map is fetched once, when get() runs. Each create looks up the exact requested class and
 * asks its provider for an instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Provides the ViewModelProvider.Factory of the screens: it makes each view model from the provider
 * the component maps to its class.
 */
public final class InjectorMapFactory implements Factory<ViewModelProvider.Factory> {
    private final Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider;

    public InjectorMapFactory(Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static InjectorMapFactory create(Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider) {
        return new InjectorMapFactory(creatorsProvider);
    }

    @Override
    public ViewModelProvider.Factory get() {
        Map<Class<?>, Provider<ViewModel>> creators = creatorsProvider.get();
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The lookup is by exact class. A subclass, or a class never mapped, finds null
                // and ends in the exception below.
                Provider<ViewModel> creator = creators.get(modelClass);
                if (creator == null) {
                    throw new IllegalArgumentException("No view model is mapped to " + modelClass);
                }
                // This unchecked cast holds as long as each class key maps to a provider of that
                // same class.
                return (T) creator.get();
            }
        };
    }
}
