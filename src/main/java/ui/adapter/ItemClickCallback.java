/*
 * A Kotlin one-argument lambda that sends a card click to the adapter's onTestClick function,
 * passing the string captured when the callback was built. invoke casts its argument to View and
 * returns Unit.
 */
package ui.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ItemClickCallback extends Lambda implements Function1 {
    final TestItemAdapter adapter;
    final String text;

    ItemClickCallback(TestItemAdapter adapter, String text) {
        super(1);
        this.adapter = adapter;
        this.text = text;
    }

    public final void onItemClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The private onTestClick field is reached through the adapter's static accessor.
        TestItemAdapter.getOnTestClick(adapter).invoke(text);
    }

    @Override
    public Object invoke(Object p1) {
        onItemClick((View) p1);
        return Unit.INSTANCE;
    }
}
