package languages;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvevia.practice.vehicle.dmv.ViewModelContextInjector;

import factory.ProviderSupplier;
import provider.ContextHolder;

/**
 * Supplies LanguageList instances with their Context injected.
 */
public final class LanguageListProvider implements ProviderSupplier {
   private final ContextHolder contextProvider;

   public LanguageListProvider(@NonNull ContextHolder contextProvider) {
      this.contextProvider = contextProvider;
   }

   @NonNull
   public static LanguageListProvider create(@NonNull ContextHolder contextProvider) {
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
