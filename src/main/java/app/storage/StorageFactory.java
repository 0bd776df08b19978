/*
 * Hands out StorageViewModel instances to the injection graph. Every get() builds a new one, then
 * passes it with the provider's current context to ViewModelContextInjector. Nothing is cached
 * between calls.
 */
package app.storage;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StorageViewModel on each get(), reading the context from the provider at that moment.
 */
public final class StorageFactory implements Factory {
    private final Provider contextProvider;

    public StorageFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StorageFactory create(Provider contextProvider) {
        return new StorageFactory(contextProvider);
    }

    public static StorageViewModel newInstance() {
        return new StorageViewModel();
    }

    @Override
    public StorageViewModel get() {
        StorageViewModel instance = newInstance();
        // The raw provider's value is cast here, so a provider yielding anything but a Context
        // fails with ClassCastException.
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
