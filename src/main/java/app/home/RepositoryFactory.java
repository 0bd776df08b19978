/*
 * Hands out HomeViewModel instances to the injection graph. Every get() reads the database
 * provider and builds the view model on it. It then reads the context provider and passes both to
 * ViewModelContextInjector. Nothing is cached, so each call yields a new view model.
 */
package app.home;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

/**
 * Builds a new HomeViewModel on each get(), over the database and the context the providers give then.
 */
public final class RepositoryFactory implements Factory {
    private final Provider databaseProvider;

    private final Provider contextProvider;

    public RepositoryFactory(Provider databaseProvider, Provider contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    public static RepositoryFactory create(Provider databaseProvider, Provider contextProvider) {
        return new RepositoryFactory(databaseProvider, contextProvider);
    }

    public static HomeViewModel newInstance(DmvDatabase database) {
        return new HomeViewModel(database);
    }

    @Override
    public HomeViewModel get() {
        // The database is fetched before the context. Both raw values are cast, so a provider of
        // the wrong type fails with ClassCastException.
        HomeViewModel instance = newInstance((DmvDatabase) this.databaseProvider.get());
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
