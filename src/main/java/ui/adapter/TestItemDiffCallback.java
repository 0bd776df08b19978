/*
 * Tells DiffUtil that two String items are the same item, and have the same contents, exactly when
 * the strings are equal. As a result, an edited string shows up as a removal plus an insertion,
 * never as a change in place.
 */
package ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TestItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both overrides cast their arguments, so a non-String item throws ClassCastException.
        return areItemsSame((String) oldItem, (String) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsSame((String) oldItem, (String) newItem);
    }

    public boolean areItemsSame(String oldItem, String newItem) {
        // A null item fails this check before any comparison is made.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areContentsSame(String oldItem, String newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
