package app.store;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import v8.d_2;

import w8.a_2;

/**
 * Builds a new ProductScreenComponent on each get(), reading the context from the provider at that
 * moment.
 */
public final class ProductPresenterFactory implements d_2 {
    private final a_2 contextProvider;

    public ProductPresenterFactory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProductPresenterFactory create(a_2 contextProvider) {
        return new ProductPresenterFactory(contextProvider);
    }

    /**
     * The instance returned here has no context injected; get() adds it.
     */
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
