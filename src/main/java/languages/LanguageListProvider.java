/*
 * Dagger factory that produces LanguageList view models. Each get call creates a new instance and
 * injects the Context from the held provider into it before returning it.
 */
package languages;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanguageListProvider implements Factory {
   /**
    * Supplies the Context that get passes to the injector.
    */
   private final Provider contextProvider;

   public LanguageListProvider(@NonNull Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @NonNull
   public static LanguageListProvider create(@NonNull Provider contextProvider) {
      return new LanguageListProvider(contextProvider);
   }

   @NonNull
   public static LanguageList newInstance() {
      return new LanguageList();
   }

   @Override
   @NonNull
   public LanguageList get() {
      LanguageList languageList = newInstance();
      ViewModelContextInjector.injectContext(languageList, (Context)this.contextProvider.get());
      return languageList;
   }
}
