/*
 * Provides the app's DmvDatabase, built from the given Application after a null application is
 * rejected with an exception.
 */
package app.di;

import android.app.Application;

import app.database.DmvDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {

    public final DmvDatabase provideAppHelper(Application app) {
        Intrinsics.checkNotNullParameter(app, "application");
        return new DmvDatabase(app);
    }
}
