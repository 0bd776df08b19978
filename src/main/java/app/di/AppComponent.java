/*
 * The nested builder must receive the Application before build(). inject(BaseApplication) fills
 * that application's fields, beside the members AndroidInjector declares.
 */
package app.di;

import android.app.Application;
import com.jalvevia.practice.vehicle.dmv.BaseApplication;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/** The application's component, built by DaggerAppComponent. */
public interface AppComponent extends AndroidInjector<DaggerApplication> {
    void inject(BaseApplication application);

    interface AppComponentBuilderFactory {
        AppComponentBuilderFactory application(Application application);

        AppComponent build();
    }
}
