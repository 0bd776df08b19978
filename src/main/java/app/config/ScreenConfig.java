package app.config;

import a3.h_2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Every field is final and set only in the constructor; the list and bundle are stored as given.
 */
public class ScreenConfig {

    private final Context context;

    private final List items;
    private final Bundle extras;
    private final h_2 listener;

    public ScreenConfig(Context context, List items, Bundle extras, h_2 listener) {
        this.context = context;
        this.items = items;
        this.extras = extras;
        this.listener = listener;
    }
}
