/*
 * Builds the test-list view model in two steps. The constructor gets the database from the first
 * provider, then the context from the second provider is set on the new instance. Each get() makes
 * a fresh instance and caches nothing.
 */
package app.testlist;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

/**
 * Builds a new TestListViewModel on every get, with the database, then the context.
 */
public final class TestListFactory implements Factory {
    private final Provider databaseProvider;

    private final Provider contextProvider;

    public TestListFactory(Provider databaseProvider, Provider contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    public static TestListFactory create(Provider databaseProvider, Provider contextProvider) {
        return new TestListFactory(databaseProvider, contextProvider);
    }

    /**
     * The instance built here has no context yet, so its constructor must not reach for one.
     */
    public static TestListViewModel newInstance(DmvDatabase database) {
        return new TestListViewModel(database);
    }

    @Override
    public TestListViewModel get() {
        // The raw providers are cast here, the database first and the context second. A provider
        // of the wrong type fails at this point with ClassCastException.
        TestListViewModel instance = newInstance((DmvDatabase) this.databaseProvider.get());
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
