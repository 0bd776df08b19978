/*
 * Holds one language choice as an id, two int values, a code string and a mutable selection flag,
 * with equality over all five fields. New instances come from the constructors or from copy, which
 * copy$default calls after picking each field from either the original or a given value.
 * setSelected is the only way to change an existing instance.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Language {
    private final String languageId;
    private final int languageCountryRes;
    private final int languageFlagRes;
    private final String languageCode;
    private boolean isSelected;

   /**
    * languageId and languageCode must be non-null; Kotlin's checkNotNullParameter throws on either
    * before any field is assigned.
    */
   public Language(String languageId, int languageCountryRes, int languageFlagRes, String languageCode, boolean isSelected) {
      Intrinsics.checkNotNullParameter(languageId, "languageId");
      Intrinsics.checkNotNullParameter(languageCode, "languageCode");
      this.languageId = languageId;
      this.languageCountryRes = languageCountryRes;
      this.languageFlagRes = languageFlagRes;
      this.languageCode = languageCode;
      this.isSelected = isSelected;
   }

   /**
    * Each set bit in mask keeps that field from language, and each clear bit takes the argument: 1
    * id, 2 country int, 4 flag int, 8 code, 16 selection. For example, mask 16 with isSelected
    * true copies the given id, ints and code but keeps the original's isSelected. marker is never
    * read.
    */
   public static Language copy$default(Language language, String languageId, int languageCountryRes, int languageFlagRes, String languageCode, boolean isSelected, int mask, Object marker) {
      return language.copy((mask & 1) != 0 ? language.languageId : languageId,
              (mask & 2) != 0 ? language.languageCountryRes : languageCountryRes,
              (mask & 4) != 0 ? language.languageFlagRes : languageFlagRes,
              (mask & 8) != 0 ? language.languageCode : languageCode,
              (mask & 16) != 0 ? language.isSelected : isSelected);
   }

   public final Language copy(String languageId, int languageCountryRes, int languageFlagRes, String languageCode, boolean isSelected) {
      Intrinsics.checkNotNullParameter(languageId, "languageId");
      Intrinsics.checkNotNullParameter(languageCode, "languageCode");
      return new Language(languageId, languageCountryRes, languageFlagRes, languageCode, isSelected);
   }

   public final String getLanguageCode() {
      return this.languageCode;
   }

   public final int getLanguageCountryRes() {
      return this.languageCountryRes;
   }

   public final int getLanguageFlagRes() {
      return this.languageFlagRes;
   }

   /**
    * Checks the fields in declaration order and returns false at the first mismatch;
    * Intrinsics.areEqual compares the strings by equals.
    */
   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof Language)) {
         return false;
      } else {
         Language other = (Language) object;
         if (!Intrinsics.areEqual(this.languageId, other.languageId)) {
            return false;
         } else if (this.languageCountryRes != other.languageCountryRes) {
            return false;
         } else if (this.languageFlagRes != other.languageFlagRes) {
            return false;
         } else if (!Intrinsics.areEqual(this.languageCode, other.languageCode)) {
            return false;
         } else {
            return this.isSelected == other.isSelected;
         }
      }
   }

   public final String getLanguageId() {
      return this.languageId;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   /**
    * isSelected feeds equals and hashCode, so this changes both; take an instance out of any
    * hash-based set or map key position before calling and put it back after.
    */
   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order as equals as result*31+next, so equal objects hash
      // alike; int overflow just wraps.
      int result = this.languageId.hashCode();
      result = result * 31 + Integer.hashCode(this.languageCountryRes);
      result = result * 31 + Integer.hashCode(this.languageFlagRes);
      result = result * 31 + this.languageCode.hashCode();
      return result * 31 + Boolean.hashCode(this.isSelected);
   }

   @Override
   public String toString() {
      return "Language(languageId=" + this.languageId + ", languageCountryRes=" + this.languageCountryRes + ", languageFlagRes=" + this.languageFlagRes + ", languageCode=" + this.languageCode + ", isSelected=" + this.isSelected + ")";
   }

   // Default-argument constructor: isSelected falls back to false when bit 16 of mask is set.
   public Language(String languageId, int languageCountryRes, int languageFlagRes, String languageCode, boolean isSelected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      // For example, mask 16 with isSelected true passes false, while mask 0 passes isSelected
      // through unchanged.
      this(languageId, languageCountryRes, languageFlagRes, languageCode, (mask & 16) != 0 ? false : isSelected);
   }
}
