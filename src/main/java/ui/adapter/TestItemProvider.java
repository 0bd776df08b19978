/*
 * A Dagger Factory that builds a TestItemViewModel from the DmvDatabase returned by
 * repositoryProvider and then hands the Context from contextProvider to
 * ViewModelContextInjector.injectContext.
 */
package ui.adapter;

import android.content.Context;

import app.database.DmvDatabase;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TestItemViewModel on every get; nothing is cached here.
 */
public final class TestItemProvider implements Factory {

    private final Provider contextProvider;

    private final Provider repositoryProvider;

    /**
     * The repository provider comes first and the context provider second, here and in create.
     */
    public TestItemProvider(Provider repositoryProvider, Provider contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static TestItemProvider create(Provider repositoryProvider, Provider contextProvider) {
        return new TestItemProvider(repositoryProvider, contextProvider);
    }

    public static TestItemViewModel newInstance(DmvDatabase dmvDatabase) {
        return new TestItemViewModel(dmvDatabase);
    }

    @Override
    public TestItemViewModel get() {
        TestItemViewModel newInstance = newInstance((DmvDatabase) this.repositoryProvider.get());
        // The context is handed over only after the constructor returns, so it is not available
        // while TestItemViewModel is being constructed.
        ViewModelContextInjector.injectContext(newInstance, (Context) this.contextProvider.get());
        return newInstance;
    }
}
