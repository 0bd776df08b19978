package app.quiz;

import android.content.Context;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;

import app.database.DmvDatabase;

import w8.a_2;

public final class QuestionAdapterFactory implements Factory {
  private final a_2 originatingRouterProvider;

  private final a_2 contextProvider;

  public QuestionAdapterFactory(a_2 originatingRouterProvider,
      a_2 contextProvider) {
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
  public static QuestionAdapterFactory create(a_2 originatingRouterProvider,
      a_2 contextProvider) {
    return new QuestionAdapterFactory(originatingRouterProvider, contextProvider);
  }

  public static TestViewModel provideService(DmvDatabase originatingRouter) {
    return new TestViewModel(originatingRouter);
  }
}
