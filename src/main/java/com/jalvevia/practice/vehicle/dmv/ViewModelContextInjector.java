/*
 * Writes the given context into an AdViewModel's public context field.
 */
package com.jalvevia.practice.vehicle.dmv;

import android.content.Context;

public abstract class ViewModelContextInjector {
    public static void injectContext(AdViewModel viewModel, Context context) {
        viewModel.context = context;
    }
}
