/*
 * Hands out SignListViewModel instances to the injection graph. Every get() reads the database
 * provider and builds the view model on it. It then reads the context provider and passes both to
 * ViewModelContextInjector. Nothing is cached, so each call yields a new view model.
 */
package app.signlist;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

/**
 * Builds a new SignListViewModel on each get(), on the database and context the providers give then.
 */
public final class SignListFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider contextProvider;

    public SignListFactory(Provider databaseProvider, Provider contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    public static SignListFactory create(Provider databaseProvider, Provider contextProvider) {
        return new SignListFactory(databaseProvider, contextProvider);
    }

    public static SignListViewModel newInstance(DmvDatabase database) {
        return new SignListViewModel(database);
    }

    @Override
    public SignListViewModel get() {
        // The database is fetched before the context. Both raw values are cast, so a provider of
        // the wrong type fails with ClassCastException.
        SignListViewModel instance = newInstance((DmvDatabase) this.databaseProvider.get());
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
