package ui.adapter;

import android.view.View;

import j9.l_2;

import k9.n_2;
import k9.o_2;

import x8.v_2;

/**
 * Bound to one item: it ignores the clicked view and passes the stored string to the adapter's
 * callback.
 */
final class ItemClickCallback extends o_2 implements l_2 {
    final TestItemAdapter adapter;
    final String text;

    ItemClickCallback(TestItemAdapter testItemAdapter, String str) {
        super(1);
        this.adapter = testItemAdapter;
        this.text = str;
    }

    public final void onItemClick(View view) {
        n_2.e(view, "it");
        TestItemAdapter.getOnTestClick(adapter).invoke(text);
    }

    @Override
    public Object invoke(Object p1) {
        onItemClick((View) p1);
        return v_2.a;
    }
}
