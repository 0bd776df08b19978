/*
 * Hands out CategoryViewModel instances to the injection graph. Every get() reads the database
 * provider and builds the view model on it. It then reads the context provider and passes both to
 * ViewModelContextInjector. Nothing is cached, so each call yields a new view model.
 */
package app.category;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

/**
 * Builds a new CategoryViewModel on each get(), on the database and context the providers give then.
 */
public final class CategoryFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider contextProvider;

    public CategoryFactory(Provider databaseProvider, Provider contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    public static CategoryFactory create(Provider databaseProvider, Provider contextProvider) {
        return new CategoryFactory(databaseProvider, contextProvider);
    }

    /**
     * Only get() adds the injectContext call, so code using newInstance() alone gets a view model
     * without it.
     */
    public static CategoryViewModel newInstance(DmvDatabase database) {
        return new CategoryViewModel(database);
    }

    @Override
    public CategoryViewModel get() {
        CategoryViewModel instance = newInstance((DmvDatabase) this.databaseProvider.get());
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
