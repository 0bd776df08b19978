/*
 * Shows quiz questions as numbered, colour-tinted rows in a RecyclerView and reports taps by
 * position. Items come from the ListAdapter list, diffed with QuestionDiffCallback. Each row is
 * inflated from TitleRowBinding and bound by QuestionViewHolder, which tints it by the question's
 * answer state and overrides that tint for the row at selectedPosition. A tap passes the row
 * position to onItemClick and then rebinds every row, so a change to selectedPosition made in that
 * callback is drawn on the following bind.
 */
package app.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleRowBinding;

import com.jalvevia.practice.vehicle.dmv.ColorRes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.QuestionMasterModel;

public final class QuestionListAdapter extends ListAdapter {

    private final Context context;

    /**
     * Compared with each holder's binding-adapter position during bind; a value outside the list
     * highlights no row.
     */
    private int selectedPosition;
    private final Function1 onItemClick;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public QuestionListAdapter(Context context, int selectedPosition, Function1 onItemClick) {
        super(new QuestionDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.onItemClick = onItemClick;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        TitleRowBinding binding = TitleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new QuestionViewHolder(binding);
    }

    public void bindQuestion(QuestionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QuestionMasterModel item = (QuestionMasterModel) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item);
    }

    /**
     * These static accessors let the inner holder and its static click handler read the adapter's
     * private fields.
     */
    public static final Context getContext(QuestionListAdapter adapter) {
        return adapter.context;
    }

    public static final Function1 getOnItemClick(QuestionListAdapter adapter) {
        return adapter.onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuestion((QuestionViewHolder) holder, position);
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        private final TitleRowBinding binding;

        public QuestionViewHolder(TitleRowBinding titleRowBinding) {
            super(titleRowBinding.getRoot());
            Intrinsics.checkNotNullParameter(titleRowBinding, "binding");
            this.binding = titleRowBinding;
        }

        public final void bind(QuestionMasterModel questionMasterModel) {
            Intrinsics.checkNotNullParameter(questionMasterModel, "questionMasterModel");
            TitleRowBinding viewBinding = this.binding;
            final QuestionListAdapter adapter = QuestionListAdapter.this;

            TextView titleView = viewBinding.titleText;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Q. ");
            // The label is one-based, so getBindingAdapterPosition() returning 0 shows "Q. 1".
            stringBuilder.append(getBindingAdapterPosition() + 1);
            titleView.setText(stringBuilder.toString());

            // 0 is shown grey, 1 and any other value get their own colours
            int answerTrue = questionMasterModel.getAnswerTrue();
            View view = viewBinding.getRoot();
            int color;
            // For example, answerTrue 1 picks answerTrueColor, while 2 or -1 falls through to
            // answerFalseColor.
            if (answerTrue != 0) {
                if (answerTrue != 1) {
                    color = ContextCompat.getColor(QuestionListAdapter.getContext(adapter), ColorRes.answerFalseColor);
                } else {
                    color = ContextCompat.getColor(QuestionListAdapter.getContext(adapter), ColorRes.answerTrueColor);
                }
            } else {
                color = Color.parseColor("#969696");
            }
            view.setBackgroundTintList(ColorStateList.valueOf(color));

            // Runs after the answer tint so the selected row's colour replaces it. Because holders
            // are recycled, every bind sets a tint again rather than relying on the previous one.
            if (adapter.getSelectedPosition() == getBindingAdapterPosition()) {
                viewBinding.getRoot().setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionListAdapter.getContext(adapter), ColorRes.selectedColor)));
            }

            final QuestionViewHolder holder = this;
            // A new listener is set on every bind, replacing the one left by the item this
            // recycled row showed before.
            viewBinding.getRoot().setOnClickListener(view1 -> {
                onItemClicked(adapter, holder, view1);
            });
        }

        private static final void onItemClicked(QuestionListAdapter adapter, QuestionViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // The position is read at click time, not bind time, so it reflects moves since the
            // last bind. RecyclerView returns NO_POSITION (-1) for a holder that is no longer
            // bound, and that value is passed on unchanged.
            getOnItemClick(adapter).invoke(holder.getBindingAdapterPosition());
            // Rebinds every row, not just the old and new selection, so a selectedPosition change
            // takes effect on all visible rows.
            adapter.notifyDataSetChanged();
        }

    }

}
