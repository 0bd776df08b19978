/*
 * Hands out AdsViewModel instances to the injection graph. Every get() builds a new one, then
 * passes it with the provider's current context to ViewModelContextInjector. Nothing is cached
 * between calls.
 */
package app.ads;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AdsViewModel on each get(), reading the context from the provider at that
 * moment.
 */
public final class AdsFactory implements Factory {
    private final Provider contextProvider;

    public AdsFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AdsFactory create(Provider contextProvider) {
        return new AdsFactory(contextProvider);
    }

    /**
     * The instance returned here has no context injected; get() adds it.
     */
    public static AdsViewModel newInstance() {
        return new AdsViewModel();
    }

    @Override
    public AdsViewModel get() {
        AdsViewModel instance = newInstance();
        // The raw provider's value is cast here, so a provider yielding anything but a Context
        // fails with ClassCastException.
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
