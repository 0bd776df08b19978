/*
 * Hands out DatabaseViewModel instances to the injection graph. Every get() reads the database
 * provider and builds the view model on it. It then reads the context provider and passes both to
 * ViewModelContextInjector. Nothing is cached between calls.
 */
package app.data;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

/**
 * Builds a new DatabaseViewModel on each get(), on the database and context the providers give then.
 */
public final class DatabaseFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider contextProvider;

    public DatabaseFactory(Provider databaseProvider, Provider contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(Provider databaseProvider, Provider contextProvider) {
        return new DatabaseFactory(databaseProvider, contextProvider);
    }

    public static DatabaseViewModel newInstance(DmvDatabase database) {
        return new DatabaseViewModel(database);
    }

    @Override
    public DatabaseViewModel get() {
        // The database is fetched before the context. Both raw values are cast, so a provider of
        // the wrong type fails with ClassCastException.
        DatabaseViewModel instance = newInstance((DmvDatabase) this.databaseProvider.get());
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
