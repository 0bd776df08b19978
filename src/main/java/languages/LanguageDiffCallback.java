/*
 * Tells DiffUtil how to compare Language items. Two items are the same entry when their languageId
 * values are equal. Their contents match only when the objects are equal by equals, so any
 * differing field causes a rebind.
 */
package languages;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import app.model.Language;

public final class LanguageDiffCallback extends DiffUtil.ItemCallback {
   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      // Raw-typed callbacks from the ItemCallback base class cast to Language and delegate to the
      // typed overloads below.
      return areContentsTheSame((Language) oldItem, (Language) newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return areItemsTheSame((Language) oldItem, (Language) newItem);
   }

   public boolean areContentsTheSame(@NonNull Language oldItem, @NonNull Language newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   public boolean areItemsTheSame(@NonNull Language oldItem, @NonNull Language newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Identity is the id alone, so an item whose other fields change is treated as the same row
      // and is updated in place.
      return Intrinsics.areEqual(oldItem.getLanguageId(), newItem.getLanguageId());
   }
}
