/*
 * Hands out StateViewModel instances to the injection graph. Every get() reads the database
 * provider and builds the view model on it. It then reads the context provider and passes both to
 * ViewModelContextInjector. Nothing is cached, so each call yields a new view model.
 */
package app.state;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

/**
 * Builds a new StateViewModel on each get(), over the database and the context the providers give then.
 */
public final class NetworkFactory implements Factory {
    private final Provider databaseProvider;

    private final Provider contextProvider;

    public NetworkFactory(Provider databaseProvider, Provider contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    public static NetworkFactory create(Provider databaseProvider, Provider contextProvider) {
        return new NetworkFactory(databaseProvider, contextProvider);
    }

    public static StateViewModel newInstance(DmvDatabase database) {
        return new StateViewModel(database);
    }

    @Override
    public StateViewModel get() {
        // The database is fetched before the context. Both raw values are cast, so a provider of
        // the wrong type fails with ClassCastException.
        StateViewModel instance = newInstance((DmvDatabase) this.databaseProvider.get());
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
