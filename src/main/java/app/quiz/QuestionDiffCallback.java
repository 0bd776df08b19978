/*
 * Tells DiffUtil how to compare QuestionMasterModel rows: items match when their ids do, and
 * contents match when the models are equal.
 */
package app.quiz;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.model.QuestionMasterModel;

public final class QuestionDiffCallback extends DiffUtil.ItemCallback {

    public boolean hasSameId(QuestionMasterModel oldItem, QuestionMasterModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The ids are compared with ==, so two models with the same id count as one item even if
        // other fields differ. DiffUtil then decides on contents.
        return oldItem.getId() == newItem.getId();
    }

    public boolean hasEqualContent(QuestionMasterModel oldItem, QuestionMasterModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The casts throw ClassCastException for any item that is not a QuestionMasterModel, and
        // the null checks throw for null items.
        return hasEqualContent((QuestionMasterModel) oldItem, (QuestionMasterModel) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return hasSameId((QuestionMasterModel) oldItem, (QuestionMasterModel) newItem);
    }

}
