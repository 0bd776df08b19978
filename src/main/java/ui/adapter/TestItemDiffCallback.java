package ui.adapter;

import androidx.recyclerview.widget.h_2;

import k9.n_2;

/**
 * A string is both its own identity and its content, so both checks use the same equality test.
 */
public final class TestItemDiffCallback extends h_2.d_2 {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        return areItemsSame((String) oldItem, (String) newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return areContentsSame((String) oldItem, (String) newItem);
    }

    public boolean areItemsSame(String oldItem, String newItem) {
        n_2.e(oldItem, "oldItem");
        n_2.e(newItem, "newItem");
        return n_2.a(oldItem, newItem);
    }

    public boolean areContentsSame(String oldItem, String newItem) {
        n_2.e(oldItem, "oldItem");
        n_2.e(newItem, "newItem");
        return n_2.a(oldItem, newItem);
    }
}
