/*
 * Hands out ContextViewModel instances to the injection graph. Every get() builds a new one, then
 * passes it with the provider's current context to ViewModelContextInjector. Nothing is cached
 * between calls.
 */
package app.context;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ContextViewModel on each get(), reading the context from the provider at that moment.
 */
public final class ContextViewModelFactory implements Factory {
    private final Provider contextProvider;

    public ContextViewModelFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextViewModelFactory create(Provider contextProvider) {
        return new ContextViewModelFactory(contextProvider);
    }

    public static ContextViewModel newInstance() {
        return new ContextViewModel();
    }

    @Override
    public ContextViewModel get() {
        ContextViewModel instance = newInstance();
        // The raw provider's value is cast here, so a provider yielding anything but a Context
        // fails with ClassCastException.
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
