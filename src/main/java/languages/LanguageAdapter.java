/*
 * Binds Language items into selectable radio cards inside a RecyclerView ListAdapter.
 * onCreateViewHolder inflates a card binding. Binding sets the label, flag, colors and checked
 * state from the item's selected flag and installs a click handler. A click passes the item to the
 * caller's listener. It then sets selected true on only the clicked position, marks every item in
 * the current list false otherwise, and notifies each row so the cards redraw.
 */
package languages;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RadioCardItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.Language;

import java.util.Iterator;
import java.util.List;

public final class LanguageAdapter extends ListAdapter {
   /**
    * Receives the clicked Language. Its return value is ignored.
    */
   private final Function1 clickListener;

   public LanguageAdapter(@NonNull Function1 onClick) {
      super(new LanguageDiffCallback());
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.clickListener = onClick;
   }

   /**
    * Static accessor that lets the view holder reach the adapter's listener.
    */
   public static final Function1 getClickListener(LanguageAdapter adapter) {
      return adapter.clickListener;
   }

   public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // ListAdapter is used as a raw type here, so items come back as Object and are cast to
      // Language.
      Object item = getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bind((Language) item, position);
   }

   @Override
   public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RadioCardItemBinding binding = RadioCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new LanguageViewHolder(binding);
   }

   /**
    * Untyped override required by the raw ListAdapter; it casts and delegates to the typed bind
    * above.
    */
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((LanguageViewHolder) holder, position);
   }

   public final class LanguageViewHolder extends RecyclerView.ViewHolder {
      private final RadioCardItemBinding binding;

      public LanguageViewHolder(@NonNull RadioCardItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      private static final void onItemClick(@NonNull LanguageAdapter adapter, @NonNull Language data, int position, View view) {
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(data, "$data");
         // The listener fires before selection state changes, so it sees the list as it was before
         // this click.
         LanguageAdapter.getClickListener(adapter).invoke(data);
         List currentList = adapter.getCurrentList();
         Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
         int index = 0;

         // The loop marks exactly one item selected, the one whose index matches the clicked
         // position, and every other item unselected. It then notifies each row, so all visible
         // cards rebind.
         for(Iterator iterator = currentList.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // Guards against int overflow of the running index on extremely large lists.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            ((Language)item).setSelected(index == position);
            adapter.notifyItemChanged(index);
         }

      }

      public final void bind(@NonNull Language data, int position) {
         Intrinsics.checkNotNullParameter(data, "data");
         RadioCardItemBinding binding = this.binding;
         binding.labelText.setText(binding.getRoot().getContext().getString(data.getLanguageCountryRes()));
         binding.iconView.setImageResource(data.getLanguageFlagRes());
         // Selected cards get a distinct background and stroke. Unselected cards use the same
         // color for both, so the stroke blends in.
         binding.getRoot().setCardBackgroundColor(data.isSelected() ? Color.parseColor("#C2F4FF") : Color.parseColor("#F1F1F1"));
         binding.selectRadio.setChecked(data.isSelected());
         binding.getRoot().setStrokeColor(data.isSelected() ? Color.parseColor("#009CBE") : Color.parseColor("#F1F1F1"));
         // The lambda captures the position at bind time. Rows bound at stale positions would
         // select by that old index.
         binding.getRoot().setOnClickListener((clickedView) -> onItemClick(LanguageAdapter.this, data, position, clickedView));
      }
   }
}
