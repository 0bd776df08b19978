/*
 * Makes SettingsViewModel instances with a context injected, for the dependency graph to call
 * through get().
 */
package ui.settings;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SettingsViewModel on each get(), reading the context from the provider at that moment.
 */
public final class PreferencesFactory implements Factory {
    private final Provider contextProvider;

    public PreferencesFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(Provider contextProvider) {
        return new PreferencesFactory(contextProvider);
    }

    /**
     * Returns an instance with no context; only get() injects one.
     */
    public static SettingsViewModel newInstance() {
        return new SettingsViewModel();
    }

    @Override
    public SettingsViewModel get() {
        SettingsViewModel instance = newInstance();
        // The provider is raw, so its value is cast to Context here.
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
