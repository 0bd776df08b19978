/*
 * Dagger factory that builds a TestViewModel from a provided DmvDatabase, then injects a provided
 * Context into it.
 */
package app.quiz;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

public final class QuestionAdapterFactory implements Factory {
  private final Provider databaseProvider;

  private final Provider contextProvider;

  public QuestionAdapterFactory(Provider databaseProvider,
      Provider contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TestViewModel get() {
    // The context is injected after construction, so calling newInstance directly returns a view
    // model without one.
    TestViewModel instance = newInstance((DmvDatabase) databaseProvider.get());
    ViewModelContextInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  /**
   * Stores the providers and resolves each of them once per get call, not at creation.
   */
  public static QuestionAdapterFactory create(Provider databaseProvider,
      Provider contextProvider) {
    return new QuestionAdapterFactory(databaseProvider, contextProvider);
  }

  public static TestViewModel newInstance(DmvDatabase database) {
    return new TestViewModel(database);
  }
}
