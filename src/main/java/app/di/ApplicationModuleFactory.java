/*
 * Each get() asks the application provider anew and calls the module's provideAppHelper with it.
 * Whether the database is shared between calls rests on the module and its scoping, not on this
 * class.
 */
package app.di;

import android.app.Application;
import app.database.DmvDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the database from ApplicationModule.provideAppHelper. */
public final class ApplicationModuleFactory implements Factory<DmvDatabase> {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    public ApplicationModuleFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModuleFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModuleFactory(module, applicationProvider);
    }

    @Override
    public DmvDatabase get() {
        // A null return from the module throws NullPointerException here, so it never reaches the
        // injected classes.
        return Preconditions.checkNotNull(module.provideAppHelper(applicationProvider.get()));
    }
}
