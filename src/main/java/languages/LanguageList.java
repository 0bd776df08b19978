/*
 * View model that holds a fixed list of six Language entries, each with an id, string and flag
 * resources, a language code and selected set to false. The list is built once in the constructor
 * and returned as-is by getLanguages.
 */
package languages;

import androidx.annotation.NonNull;

import com.jalvevia.practice.vehicle.dmv.AdViewModel;
import com.jalvevia.practice.vehicle.dmv.DrawableRes;
import com.jalvevia.practice.vehicle.dmv.StringRes;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.model.Language;

import org.jetbrains.annotations.NotNull;

public final class LanguageList extends AdViewModel {
   @NotNull
   private final List<Language> languages;

   public LanguageList() {
      // Ids run "0" to "5" in display order. Because every entry starts with selected false, no
      // language is preselected until something calls setSelected.
      this.languages = CollectionsKt.listOf(new Language[]{new Language("0", StringRes.english, DrawableRes.flagEnglish, "en", false), new Language("1", StringRes.spanish, DrawableRes.flagSpanish, "es", false), new Language("2", StringRes.arabic, DrawableRes.flagArabic, "ar", false), new Language("3", StringRes.japanese, DrawableRes.flagJapanese, "ja", false), new Language("4", StringRes.korean, DrawableRes.flagKorean, "ko", false), new Language("5", StringRes.hindi, DrawableRes.flagHindi, "hi", false)});
   }

   @NonNull
   public final List<Language> getLanguages() {
      return this.languages;
   }
}
