package ui.adapter;

import android.content.Context;

import app.database.DmvDatabase;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import v8.d_2;

import w8.a_2;

/**
 * Builds a new TestListViewModel on every get; nothing is cached here.
 */
public final class TestItemProvider implements d_2 {

    private final a_2 contextProvider;

    private final a_2 repositoryProvider;

    public TestItemProvider(a_2 repositoryProvider, a_2 contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static TestItemProvider create(a_2 repositoryProvider, a_2 contextProvider) {
        return new TestItemProvider(repositoryProvider, contextProvider);
    }

    public static TestListViewModel newInstance(DmvDatabase dmvDatabase) {
        return new TestListViewModel(dmvDatabase);
    }

    @Override
    public TestListViewModel get() {
        // The repository provider must yield a DmvDatabase, or the cast fails.
        TestListViewModel newInstance = newInstance((DmvDatabase) this.repositoryProvider.get());
        // The context is injected after construction, so the constructor cannot rely on it.
        ViewModelContextInjector.injectContext(newInstance, (Context) this.contextProvider.get());
        return newInstance;
    }
}
