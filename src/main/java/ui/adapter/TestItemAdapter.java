package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import app.ui.binding.ImageCardBinding;

import c8.ViewUtils;

import com.google.android.material.card.MaterialCardView;

import j9.l_2;

import k9.n_2;

import s8.SubscriptionManager;

/**
 * List adapter of strings. Diffing uses TestItemDiffCallback, and clicks pass the item string to
 * onTestClick.
 */
public final class TestItemAdapter extends m_2 {
    private final l_2 onTestClick;

    public TestItemAdapter(l_2 onTestClick) {
        super(new TestItemDiffCallback());
        n_2.e(onTestClick, "onTestClick");
        this.onTestClick = onTestClick;
    }

    /**
     * Static accessor so ItemClickCallback, a separate class, can reach the private callback.
     */
    public static final l_2 getOnTestClick(TestItemAdapter adapter) {
        return adapter.onTestClick;
    }

    public void bindItem(TestItemViewHolder holder, int position) {
        n_2.e(holder, "holder");
        Object item = C(position);
        n_2.d(item, "getItem(...)");
        // Items must be Strings, or this cast fails.
        holder.bind((String) item);
    }

    @Override
    public TestItemViewHolder s(ViewGroup viewGroup, int i) {
        n_2.e(viewGroup, "parent");
        ImageCardBinding inflate = ImageCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        n_2.d(inflate, "inflate(...)");
        return new TestItemViewHolder(inflate);
    }

    @Override
    public void q(RecyclerView.d0_2 holder, int position) {
        bindItem((TestItemViewHolder) holder, position);
    }

    public final class TestItemViewHolder extends RecyclerView.d0_2 {
        private final ImageCardBinding binding;

        public TestItemViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            n_2.e(binding, "binding");
            this.binding = binding;
        }

        public final void bind(String str) {
            n_2.e(str, "str");
            ImageCardBinding binding = this.binding;
            final TestItemAdapter testItemAdapter = TestItemAdapter.this;
            // Subtitle is m() plus one, e.g. 0 shows as "1".
            binding.subtitleText.setText(String.valueOf(m() + 1));
            binding.titleText.setText(SubscriptionManager.INSTANCE.formatTitle(str));
            MaterialCardView root = binding.getRoot();
            n_2.d(root, "getRoot(...)");
            // The listener is rebuilt on every bind, so a recycled view reports its current
            // string.
            ViewUtils.setOnClick(root, new ItemClickCallback(testItemAdapter, str));
        }
    }
}
