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

/**
 * List adapter of strings. Diffing uses TestItemDiffCallback, and clicks pass the item string to
 * onTestClick.
 */
public final class TestItemAdapter extends ListAdapter {
    private final Function1 onTestClick;

    public TestItemAdapter(Function1 onTestClick) {
        super(new TestItemDiffCallback());
        Intrinsics.checkNotNullParameter(onTestClick, "onTestClick");
        this.onTestClick = onTestClick;
    }

    /**
     * Static accessor so ItemClickCallback, a separate class, can reach the private callback.
     */
    public static final Function1 getOnTestClick(TestItemAdapter adapter) {
        return adapter.onTestClick;
    }

    public void bindItem(TestItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Items must be Strings, or this cast fails.
        holder.bind((String) item);
    }

    @Override
    public TestItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ImageCardBinding inflate = ImageCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TestItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TestItemViewHolder) holder, position);
    }

    public final class TestItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageCardBinding binding;

        public TestItemViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(String str) {
            Intrinsics.checkNotNullParameter(str, "str");
            ImageCardBinding binding = this.binding;
            final TestItemAdapter testItemAdapter = TestItemAdapter.this;
            // Subtitle is getBindingAdapterPosition() plus one, e.g. 0 shows as "1".
            binding.subtitleText.setText(String.valueOf(getBindingAdapterPosition() + 1));
            binding.titleText.setText(SubscriptionManager.INSTANCE.formatTitle(str));
            MaterialCardView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The listener is rebuilt on every bind, so a recycled view reports its current
            // string.
            ViewUtils.setOnClick(root, new ItemClickCallback(testItemAdapter, str));
        }
    }
}
