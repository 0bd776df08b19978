package app.quiz;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import javax.inject.Provider;

public final class QuestionAdapterFactory implements Factory {
  private final Provider originatingRouterProvider;

  private final Provider contextProvider;

  public QuestionAdapterFactory(Provider originatingRouterProvider,
      Provider contextProvider) {
    this.originatingRouterProvider = originatingRouterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new TestViewModel. The Context is injected only after construction, so the
   * constructor cannot rely on it.
   */
  @Override
  public TestViewModel get() {
    TestViewModel instance = provideService((DmvDatabase) originatingRouterProvider.get());
    ViewModelContextInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  /**
   * Both providers are resolved lazily in get(), not here.
   */
  public static QuestionAdapterFactory create(Provider originatingRouterProvider,
      Provider contextProvider) {
    return new QuestionAdapterFactory(originatingRouterProvider, contextProvider);
  }

  public static TestViewModel provideService(DmvDatabase originatingRouter) {
    return new TestViewModel(originatingRouter);
  }
}
