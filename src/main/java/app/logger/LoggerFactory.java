/*
 * Hands out LoggerViewModel instances to the injection graph. Every get() builds a new one, then
 * passes it with the provider's current context to ViewModelContextInjector. Nothing is cached
 * between calls.
 */
package app.logger;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LoggerViewModel on each get(), reading the context from the provider at that moment.
 */
public final class LoggerFactory implements Factory {
    private final Provider contextProvider;

    public LoggerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LoggerFactory create(Provider contextProvider) {
        return new LoggerFactory(contextProvider);
    }

    public static LoggerViewModel newInstance() {
        return new LoggerViewModel();
    }

    @Override
    public LoggerViewModel get() {
        LoggerViewModel instance = newInstance();
        // The raw provider's value is cast here, so a provider yielding anything but a Context
        // fails with ClassCastException.
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
