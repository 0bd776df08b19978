/*
 * Dagger factory that builds a new ProductScreenComponent on each get call and injects into it a
 * Context taken from the provider. The provider is queried on every call, so each instance gets
 * whatever context the provider returns at that moment.
 */
package app.store;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPresenterFactory implements Factory {
    private final Provider contextProvider;

    public ProductPresenterFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProductPresenterFactory create(Provider contextProvider) {
        return new ProductPresenterFactory(contextProvider);
    }

    public static ProductScreenComponent newInstance() {
        return new ProductScreenComponent();
    }

    @Override
    public ProductScreenComponent get() {
        ProductScreenComponent instance = newInstance();
        ViewModelContextInjector.injectContext(instance, (Context) this.contextProvider.get());
        return instance;
    }
}
