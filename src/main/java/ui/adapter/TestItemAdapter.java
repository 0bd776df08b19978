/*
 * A RecyclerView ListAdapter over String items. Each view holder inflates an ImageCardBinding, and
 * bind shows the string, passed through SubscriptionManager.formatTitle, as the title and its
 * 1-based adapter position as the subtitle. TestItemDiffCallback decides item identity and
 * contents by string equality. Clicking a card calls the constructor's onTestClick function with
 * that card's string, through an ItemClickCallback built during bind.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.ImageCardBinding;

import extensions.ViewUtils;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import subscription.SubscriptionManager;

public final class TestItemAdapter extends ListAdapter {
    private final Function1 onTestClick;

    public TestItemAdapter(Function1 onTestClick) {
        super(new TestItemDiffCallback());
        Intrinsics.checkNotNullParameter(onTestClick, "onTestClick");
        this.onTestClick = onTestClick;
    }

    /**
     * Static so that ItemClickCallback, in the same package, can read the private function.
     */
    public static final Function1 getOnTestClick(TestItemAdapter adapter) {
        return adapter.onTestClick;
    }

    public void bindItem(TestItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The stored item is cast to String; any other item type throws ClassCastException.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((String) item);
    }

    @Override
    public TestItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        ImageCardBinding binding = ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TestItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only TestItemViewHolder instances.
        bindItem((TestItemViewHolder) holder, position);
    }

    public final class TestItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageCardBinding binding;

        public TestItemViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            ImageCardBinding binding = this.binding;
            // Subtitle is getBindingAdapterPosition() plus one, e.g. 0 shows as "1".
            binding.subtitleText.setText(String.valueOf(getBindingAdapterPosition() + 1));
            binding.titleText.setText(SubscriptionManager.INSTANCE.formatTitle(text));
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The callback captures text rather than a position, so a click reports the string
            // from this bind.
            ViewUtils.setOnClick(root, new ItemClickCallback(TestItemAdapter.this, text));
        }
    }
}
