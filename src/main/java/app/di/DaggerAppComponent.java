/*
 * Builds the app's object graph by hand. A builder takes the Application and creates one component
 * that wires the shared providers, and that component hands out per-screen factories through a
 * class-keyed map. When an activity or fragment is injected, dagger-android's dispatching injector
 * looks up the object's class and asks the matching provider for a new builder factory. That
 * factory null-checks the screen and creates a small injector. The injector supplies two members:
 * a freshly built dispatching injector and the single view model factory the component caches. One
 * DmvDatabase per component is shared by all the providers that take it.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.ads.AdsFactory;
import app.ads.AdsViewModel;
import app.category.CategoryFactory;
import app.category.CategoryViewModel;
import app.context.ContextViewModel;
import app.context.ContextViewModelFactory;
import app.data.DatabaseFactory;
import app.data.DatabaseViewModel;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.RepositoryFactory;
import app.logger.LoggerFactory;
import app.logger.LoggerViewModel;
import app.quiz.QuestionAdapterFactory;
import app.quiz.TestViewModel;
import app.signlist.SignListFactory;
import app.signlist.SignListViewModel;
import app.state.NetworkFactory;
import app.state.StateViewModel;
import app.storage.StorageFactory;
import app.storage.StorageViewModel;
import app.store.ProductPresenterFactory;
import app.store.ProductScreenComponent;
import app.testlist.TestListFactory;
import app.testlist.TestListViewModel;
import app.viewmodel.InjectorMapFactory;
import languages.LanguageList;
import languages.LanguageListProvider;
import ui.adapter.TestItemProvider;
import ui.adapter.TestItemViewModel;
import ui.settings.PreferencesFactory;
import ui.settings.SettingsFragment;
import ui.settings.SettingsViewModel;

import com.google.common.collect.ImmutableMap;
import com.jalvevia.practice.vehicle.dmv.ActivityViewModelInjector;
import com.jalvevia.practice.vehicle.dmv.BaseApplication;
import com.jalvevia.practice.vehicle.dmv.ViewModelFactoryInjector;
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_list.DMVTestListActivity;
import com.jalvevia.practice.vehicle.dmv.ui.dmv_test_practice.DMVTestPracticeActivity;
import com.jalvevia.practice.vehicle.dmv.ui.language.LanguageActivity;
import com.jalvevia.practice.vehicle.dmv.ui.license.LicenseTypeActivity;
import com.jalvevia.practice.vehicle.dmv.ui.main.MainActivity;
import com.jalvevia.practice.vehicle.dmv.ui.question_complete.QuestionCompleteActivity;
import com.jalvevia.practice.vehicle.dmv.ui.saved_detail.SavedDetailActivity;
import com.jalvevia.practice.vehicle.dmv.ui.saved_list.SavedListActivity;
import com.jalvevia.practice.vehicle.dmv.ui.splash.SplashActivity;
import com.jalvevia.practice.vehicle.dmv.ui.state.SelectStateActivity;
import com.jalvevia.practice.vehicle.dmv.ui.subscription.SubscriptionActivity;
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_category.TrafficSignCategoryActivity;
import com.jalvevia.practice.vehicle.dmv.ui.traffic_sign_list.TrafficSignListActivity;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds only the static builder() entry point and the private implementation classes. Being
 * abstract, it is not instantiated itself.
 */
public abstract class DaggerAppComponent {
    /**
     * Each call returns a new, empty builder, so separate callers never share an application
     * field.
     */
    public static AppComponent.AppComponentBuilderFactory builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the one required input, the Application, and then builds the component. Calling
     * build() again on the same builder produces a second, independent component with its own
     * providers.
     */
    private static final class AppComponentBuilder implements AppComponent.AppComponentBuilderFactory {
        /**
         * Stays null until application() is called, and build() rejects that state.
         */
        private Application application;

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application() was never called, so no component can
            // exist without its Application.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            // A new ApplicationModule is made on each build. The database cache lives in the
            // component's DoubleCheck provider, so two built components would each hold their own
            // DmvDatabase.
            return new AppComponentImpl(new ApplicationModule(), this.application);
        }

        @Override
        public AppComponentBuilder application(Application application) {
            // Null is rejected here with an exception instead of being left for build() to catch.
            // Returning this allows the chained form builder().application(app).build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * The single application-level component. It owns every shared provider, the class-to-factory
     * map used for activity and fragment injection, and the view model factory that each screen
     * injector reads through injectorMapAccess.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * The fields from here through mapOfInjectorsProvider are assigned in
         * initServiceProviders, so they are null until the constructor returns.
         */
        private Provider testListProvider;
        private Provider questionAdapterProvider;
        private Provider testItemProvider;
        private Provider signListProvider;
        private Provider categoryProvider;
        private Provider adsProvider;
        private Provider databaseFactoryProvider;
        /**
         * Holds the raw class-to-provider map. It is assigned inline in the same expression that
         * builds mapOfInjectorsProvider.
         */
        private Provider injectorMapProvider;
        /**
         * Wraps the view model factory in DoubleCheck, so every screen injector gets the same
         * factory object from this component.
         */
        private Provider mapOfInjectorsProvider;
        /**
         * Each field from here through settingsFragmentProvider yields a new builder factory for
         * one screen class, and activityInjectorMap pairs each one with that class.
         */
        private Provider splashActivityProvider;
        private Provider mainActivityProvider;
        private Provider subscriptionActivityProvider;
        private Provider languageActivityProvider;
        private Provider selectStateActivityProvider;
        private Provider licenseTypeActivityProvider;
        private Provider dmvTestListActivityProvider;
        private Provider dmvTestPracticeActivityProvider;
        private Provider trafficSignCategoryActivityProvider;
        private Provider trafficSignListActivityProvider;
        private Provider savedListActivityProvider;
        private Provider savedDetailActivityProvider;
        private Provider questionCompleteActivityProvider;
        private Provider homeFragmentProvider;
        private Provider settingsFragmentProvider;
        /**
         * Wraps the Application passed to the builder, and every get() returns that same object.
         */
        private Provider applicationProvider;
        private Provider contextViewModelProvider;
        private Provider loggerProvider;
        private Provider productPresenterProvider;
        /**
         * The one DmvDatabase holder for this component. Every provider that needs the database is
         * built from this field rather than from the module directly.
         */
        private Provider appHelperProvider;
        private Provider repositoryProvider;
        private Provider preferencesProvider;
        private Provider languageListProvider;
        private Provider networkProvider;
        private Provider storageProvider;
        /**
         * Refers to this component. providerAccess returns it, so the anonymous providers hand
         * their factories the object that created them.
         */
        private final AppComponentImpl self = this;

        /**
         * Runs the two init steps in a fixed order. The map and the factories that inject() reads
         * are only complete after both steps have finished.
         */
        private AppComponentImpl(ApplicationModule applicationModuleParam, Application applicationParam) {
            initProviders(applicationModuleParam, applicationParam);
            // Must come after initProviders. It reads applicationProvider, appHelperProvider and
            // the providers for the first eight view model map entries, all of which would still
            // be null if the two calls were swapped.
            initServiceProviders(applicationModuleParam, applicationParam);
        }

        /**
         * Gives the nested factory classes the component instance. Because self is always this,
         * the result is the same component that was passed in.
         */
        static AppComponentImpl providerAccess(AppComponentImpl appComponentImpl) {
            return appComponentImpl.self;
        }

        /**
         * Returns the provider, not the factory. Callers call get() and cast the result to
         * ViewModelProvider.Factory.
         */
        static Provider injectorMapAccess(AppComponentImpl appComponentImpl) {
            return appComponentImpl.mapOfInjectorsProvider;
        }

        /**
         * Lets the nested injectors build a dispatching injector. Each call goes through
         * createInjectorFactory and so yields a new object.
         */
        static DispatchingAndroidInjector<Object> injectorFactoryAccess(AppComponentImpl appComponentImpl) {
            return appComponentImpl.createInjectorFactory();
        }

        /**
         * Builds a new DispatchingAndroidInjector and a new class-keyed map from
         * activityInjectorMap on every call. The providers inside the map are the same fields each
         * time.
         */
        private DispatchingAndroidInjector<Object> createInjectorFactory() {
            // The second map passed here is empty, so only the class-keyed entries from
            // activityInjectorMap can serve an injection request.
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
        }

        /**
         * Sets up the screen factory providers first, then the application-level providers. In the
         * second group, order matters because each factory reads provider fields assigned above
         * it.
         */
        private void initProviders(ApplicationModule applicationModuleParam, Application applicationParam) {
            // Each get() creates a new SplashBuilderFactory and nothing is cached, so every splash
            // injection gets its own factory and injector.
            this.splashActivityProvider = new Provider<SplashSubcomponent.SplashBuilderFactory>() {
                @Override
                public SplashSubcomponent.SplashBuilderFactory get() {
                    // providerAccess(AppComponentImpl.this) yields this component, so the factory
                    // reaches the same shared providers.
                    return new SplashBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // Traced example: injecting a MainActivity looks up MainActivity.class, calls get()
            // here, then create(activity) on the new factory, then inject on the resulting
            // MainInjectorImpl.
            this.mainActivityProvider = new Provider<MainSubcomponent.MainBuilderFactory>() {
                @Override
                public MainSubcomponent.MainBuilderFactory get() {
                    return new MainBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The SubscriptionActivity entry. Its factory creates SubscriptionInjectorImpl.
            this.subscriptionActivityProvider = new Provider<SubscriptionSubcomponent.SubscriptionBuilderFactory>() {
                @Override
                public SubscriptionSubcomponent.SubscriptionBuilderFactory get() {
                    return new SubscriptionBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The LanguageActivity entry. Its factory creates LanguageInjectorImpl.
            this.languageActivityProvider = new Provider<LanguageSubcomponent.LanguageBuilderFactory>() {
                @Override
                public LanguageSubcomponent.LanguageBuilderFactory get() {
                    return new LanguageBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The SelectStateActivity entry. Its factory creates SelectStateInjectorImpl.
            this.selectStateActivityProvider = new Provider<SelectStateSubcomponent.SelectStateBuilderFactory>() {
                @Override
                public SelectStateSubcomponent.SelectStateBuilderFactory get() {
                    return new SelectStateBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The LicenseTypeActivity entry. Its factory creates LicenseTypeInjectorImpl.
            this.licenseTypeActivityProvider = new Provider<LicenseTypeSubcomponent.LicenseTypeBuilderFactory>() {
                @Override
                public LicenseTypeSubcomponent.LicenseTypeBuilderFactory get() {
                    return new LicenseTypeBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The DMVTestListActivity entry. Its factory creates DMVTestListInjectorImpl.
            this.dmvTestListActivityProvider = new Provider<DMVTestListSubcomponent.DMVTestListBuilderFactory>() {
                @Override
                public DMVTestListSubcomponent.DMVTestListBuilderFactory get() {
                    return new DMVTestListBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The DMVTestPracticeActivity entry. Its factory creates DMVTestPracticeInjectorImpl.
            this.dmvTestPracticeActivityProvider = new Provider<DMVTestPracticeSubcomponent.DMVTestPracticeBuilderFactory>() {
                @Override
                public DMVTestPracticeSubcomponent.DMVTestPracticeBuilderFactory get() {
                    return new DMVTestPracticeBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The TrafficSignCategoryActivity entry. Its factory creates
            // TrafficSignCategoryInjectorImpl.
            this.trafficSignCategoryActivityProvider = new Provider<TrafficSignCategorySubcomponent.TrafficSignCategoryBuilderFactory>() {
                @Override
                public TrafficSignCategorySubcomponent.TrafficSignCategoryBuilderFactory get() {
                    return new TrafficSignCategoryBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The TrafficSignListActivity entry. Its factory creates TrafficSignListInjectorImpl.
            this.trafficSignListActivityProvider = new Provider<TrafficSignListSubcomponent.TrafficSignListBuilderFactory>() {
                @Override
                public TrafficSignListSubcomponent.TrafficSignListBuilderFactory get() {
                    return new TrafficSignListBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The SavedListActivity entry. Its factory creates SavedListInjectorImpl.
            this.savedListActivityProvider = new Provider<SavedListSubcomponent.SavedListBuilderFactory>() {
                @Override
                public SavedListSubcomponent.SavedListBuilderFactory get() {
                    return new SavedListBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The SavedDetailActivity entry. Its factory creates SavedDetailInjectorImpl.
            this.savedDetailActivityProvider = new Provider<SavedDetailSubcomponent.SavedDetailBuilderFactory>() {
                @Override
                public SavedDetailSubcomponent.SavedDetailBuilderFactory get() {
                    return new SavedDetailBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The QuestionCompleteActivity entry. Its factory creates
            // QuestionCompleteInjectorImpl.
            this.questionCompleteActivityProvider = new Provider<QuestionCompleteSubcomponent.QuestionCompleteBuilderFactory>() {
                @Override
                public QuestionCompleteSubcomponent.QuestionCompleteBuilderFactory get() {
                    return new QuestionCompleteBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The HomeFragment entry. Its factory creates HomeFragmentInjectorImpl.
            this.homeFragmentProvider = new Provider<HomeFragmentSubcomponent.HomeFragmentBuilderFactory>() {
                @Override
                public HomeFragmentSubcomponent.HomeFragmentBuilderFactory get() {
                    return new HomeFragmentBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // The SettingsFragment entry. Its factory creates SettingsFragmentInjectorImpl.
            this.settingsFragmentProvider = new Provider<SettingsFragmentSubcomponent.SettingsFragmentBuilderFactory>() {
                @Override
                public SettingsFragmentSubcomponent.SettingsFragmentBuilderFactory get() {
                    return new SettingsFragmentBuilderFactory(AppComponentImpl.providerAccess(AppComponentImpl.this));
                }
            };
            // Every later provider receives the Application through this wrapper, so it has to be
            // assigned first. The builder has already rejected a null application.
            this.applicationProvider = InstanceFactory.create(applicationParam);
            // Takes only the Application. Unlike the database entry, this provider is not wrapped
            // in DoubleCheck here.
            this.contextViewModelProvider = ContextViewModelFactory.create(this.applicationProvider);
            this.loggerProvider = LoggerFactory.create(this.applicationProvider);
            this.productPresenterProvider = ProductPresenterFactory.create(this.applicationProvider);
            // DoubleCheck creates the DmvDatabase lazily on the first get() and returns that same
            // object afterwards. The repository, network and list providers therefore share one
            // database.
            this.appHelperProvider = DoubleCheck.provider(ApplicationModuleFactory.create(applicationModuleParam, this.applicationProvider));
            // Depends on appHelperProvider, which is why that line comes before this one.
            // Reordering them would pass a null provider.
            this.repositoryProvider = RepositoryFactory.create(this.appHelperProvider, this.applicationProvider);
            this.preferencesProvider = PreferencesFactory.create(this.applicationProvider);
            this.languageListProvider = LanguageListProvider.create(this.applicationProvider);
            // Also receives the shared database provider, along with the application.
            this.networkProvider = NetworkFactory.create(this.appHelperProvider, this.applicationProvider);
            this.storageProvider = StorageFactory.create(this.applicationProvider);
        }

        /**
         * Creates the providers for the remaining map entries and then the view model factory. It
         * assumes initProviders has already run.
         */
        private void initServiceProviders(ApplicationModule applicationModuleParam, Application applicationParam) {
            // Six of the seven providers created from here on take the shared database provider.
            // adsProvider takes only the application.
            this.testListProvider = TestListFactory.create(this.appHelperProvider, this.applicationProvider);
            this.questionAdapterProvider = QuestionAdapterFactory.create(this.appHelperProvider, this.applicationProvider);
            this.testItemProvider = TestItemProvider.create(this.appHelperProvider, this.applicationProvider);
            this.signListProvider = SignListFactory.create(this.appHelperProvider, this.applicationProvider);
            this.categoryProvider = CategoryFactory.create(this.appHelperProvider, this.applicationProvider);
            this.adsProvider = AdsFactory.create(this.applicationProvider);
            this.databaseFactoryProvider = DatabaseFactory.create(this.appHelperProvider, this.applicationProvider);
            // View model class -> provider map backing the shared ViewModelProvider.Factory
            this.mapOfInjectorsProvider = DoubleCheck.provider(InjectorMapFactory.create(this.injectorMapProvider = MapProviderFactory.builder(15).put(ContextViewModel.class, this.contextViewModelProvider).put(LoggerViewModel.class, this.loggerProvider).put(ProductScreenComponent.class, this.productPresenterProvider)
                    .put(HomeViewModel.class, this.repositoryProvider).put(SettingsViewModel.class, this.preferencesProvider).put(LanguageList.class, this.languageListProvider).put(StateViewModel.class, this.networkProvider).put(StorageViewModel.class, this.storageProvider)
                    .put(TestListViewModel.class, this.testListProvider).put(TestViewModel.class, this.questionAdapterProvider).put(TestItemViewModel.class, this.testItemProvider).put(SignListViewModel.class, this.signListProvider).put(CategoryViewModel.class, this.categoryProvider)
                    .put(AdsViewModel.class, this.adsProvider).put(DatabaseViewModel.class, this.databaseFactoryProvider).build()));
        }

        /**
         * Sets a BaseApplication's AndroidInjector to a newly built dispatching injector. The
         * return value is not used by inject().
         */
        private BaseApplication injectApplication(BaseApplication instance) {
            DaggerApplication_MembersInjector.injectAndroidInjector(instance, createInjectorFactory());
            return instance;
        }

        /**
         * Does the same work as injectApplication for a DaggerApplication reference. Each call
         * builds its own dispatching injector.
         */
        private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
            DaggerApplication_MembersInjector.injectAndroidInjector(instance, createInjectorFactory());
            return instance;
        }

        /**
         * Maps each of the 13 activity classes and 2 fragment classes to its builder-factory
         * provider. The dispatching injector picks an entry by the runtime class of the object
         * being injected, so a screen class absent here can't be injected through this component.
         * ImmutableMap's build() throws if a class is put twice.
         */
        private Map activityInjectorMap() {
            return ImmutableMap.builderWithExpectedSize(15).put(SplashActivity.class, this.splashActivityProvider).put(MainActivity.class, this.mainActivityProvider).put(SubscriptionActivity.class, this.subscriptionActivityProvider)
                    .put(LanguageActivity.class, this.languageActivityProvider).put(SelectStateActivity.class, this.selectStateActivityProvider).put(LicenseTypeActivity.class, this.licenseTypeActivityProvider)
                    .put(DMVTestListActivity.class, this.dmvTestListActivityProvider).put(DMVTestPracticeActivity.class, this.dmvTestPracticeActivityProvider)
                    .put(TrafficSignCategoryActivity.class, this.trafficSignCategoryActivityProvider).put(TrafficSignListActivity.class, this.trafficSignListActivityProvider)
                    .put(SavedListActivity.class, this.savedListActivityProvider).put(SavedDetailActivity.class, this.savedDetailActivityProvider).put(QuestionCompleteActivity.class, this.questionCompleteActivityProvider)
                    .put(HomeFragment.class, this.homeFragmentProvider).put(SettingsFragment.class, this.settingsFragmentProvider).build();
        }

        /**
         * With a BaseApplication argument, Java picks this overload rather than the
         * DaggerApplication one. Both end in the same member injection.
         */
        @Override
        public void inject(BaseApplication application) {
            injectApplication(application);
        }

        /**
         * Serves a DaggerApplication reference whose static type is not BaseApplication.
         */
        @Override
        public void inject(DaggerApplication application) {
            injectDaggerApplication(application);
        }
    }

    /**
     * Injects one SettingsFragment. A new instance is made on each create() call of its factory,
     * and it keeps only the component reference.
     */
    private static final class SettingsFragmentInjectorImpl implements SettingsFragmentSubcomponent {
        private final SettingsFragmentInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The fragment argument is validated by SettingsFragmentBuilderFactory but not kept. Injection uses
         * the instance passed to inject().
         */
        private SettingsFragmentInjectorImpl(AppComponentImpl appComponentImpl, SettingsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Supplies the fragment's AndroidInjector, built fresh on each call, and its view model
         * factory, which is the component's cached one.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            // The provider field is untyped, so the cached factory object is cast here before
            // being handed to the fragment.
            ViewModelFactoryInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }

    /**
     * Fragment injector for HomeFragment. It supplies the same two members as the settings
     * fragment, through the fragment member injectors rather than the activity ones.
     */
    private static final class HomeFragmentInjectorImpl implements HomeFragmentSubcomponent {
        private final HomeFragmentInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The HomeFragment argument has only passed the factory's null check and is not stored.
         */
        private HomeFragmentInjectorImpl(AppComponentImpl appComponentImpl, HomeFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The view model factory supplied here is the same object every other screen receives from
         * this component.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ViewModelFactoryInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }
    }

    /**
     * Per-activity injector for QuestionCompleteActivity. Like the other activity injectors below,
     * it uses the AppCompat activity member injector and ActivityViewModelInjector.
     */
    private static final class QuestionCompleteInjectorImpl implements QuestionCompleteSubcomponent {
        private final QuestionCompleteInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The activity argument is not stored. inject() works on whatever instance it is given,
         * which under dispatching injection is the one passed to create().
         */
        private QuestionCompleteInjectorImpl(AppComponentImpl appComponentImpl, QuestionCompleteActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Each call builds a new dispatching injector for the activity and then supplies the
         * shared view model factory.
         */
        private QuestionCompleteActivity injectQuestionComplete(QuestionCompleteActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(QuestionCompleteActivity activity) {
            injectQuestionComplete(activity);
        }
    }

    /**
     * Injector for SavedDetailActivity. One is created per injection request through
     * SavedDetailBuilderFactory.
     */
    private static final class SavedDetailInjectorImpl implements SavedDetailSubcomponent {
        private final SavedDetailInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private SavedDetailInjectorImpl(AppComponentImpl appComponentImpl, SavedDetailActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The AndroidInjector given to the activity carries the full 15-entry class map, so
         * fragments hosted by this activity can be injected through it too.
         */
        private SavedDetailActivity injectSavedDetail(SavedDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SavedDetailActivity activity) {
            injectSavedDetail(activity);
        }
    }

    /**
     * Injector for SavedListActivity. It holds only the component reference, so creating one per
     * injection costs little.
     */
    private static final class SavedListInjectorImpl implements SavedListSubcomponent {
        private final SavedListInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private SavedListInjectorImpl(AppComponentImpl appComponentImpl, SavedListActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Gives the activity a fresh dispatching injector and the component's single view model
         * factory.
         */
        private SavedListActivity injectSavedList(SavedListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SavedListActivity activity) {
            injectSavedList(activity);
        }
    }

    /**
     * Injector for TrafficSignListActivity, created by TrafficSignListBuilderFactory after its
     * null check.
     */
    private static final class TrafficSignListInjectorImpl implements TrafficSignListSubcomponent {
        private final TrafficSignListInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private TrafficSignListInjectorImpl(AppComponentImpl appComponentImpl, TrafficSignListActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Both members come from the component; nothing here depends on the activity's own state.
         */
        private TrafficSignListActivity injectTrafficSignList(TrafficSignListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(TrafficSignListActivity activity) {
            injectTrafficSignList(activity);
        }
    }

    /**
     * Injector for TrafficSignCategoryActivity. It follows the same two-step member injection as
     * the other activity injectors.
     */
    private static final class TrafficSignCategoryInjectorImpl implements TrafficSignCategorySubcomponent {
        private final TrafficSignCategoryInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private TrafficSignCategoryInjectorImpl(AppComponentImpl appComponentImpl, TrafficSignCategoryActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Injecting the same activity twice replaces its AndroidInjector with a newly built one,
         * while the view model factory stays the same object.
         */
        private TrafficSignCategoryActivity injectTrafficSignCategory(TrafficSignCategoryActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(TrafficSignCategoryActivity activity) {
            injectTrafficSignCategory(activity);
        }
    }

    /**
     * Injector for DMVTestPracticeActivity. The view model factory it supplies includes the
     * TestViewModel entry backed by questionAdapterProvider.
     */
    private static final class DMVTestPracticeInjectorImpl implements DMVTestPracticeSubcomponent {
        private final DMVTestPracticeInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private DMVTestPracticeInjectorImpl(AppComponentImpl appComponentImpl, DMVTestPracticeActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Supplies the practice activity's dispatching injector and shared view model factory.
         */
        private DMVTestPracticeActivity injectDMVTestPractice(DMVTestPracticeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(DMVTestPracticeActivity activity) {
            injectDMVTestPractice(activity);
        }
    }

    /**
     * Injector for DMVTestListActivity. The shared factory it supplies includes the
     * TestListViewModel entry backed by testListProvider.
     */
    private static final class DMVTestListInjectorImpl implements DMVTestListSubcomponent {
        private final DMVTestListInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private DMVTestListInjectorImpl(AppComponentImpl appComponentImpl, DMVTestListActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Each call rebuilds the class map inside a new dispatching injector before handing it to
         * the activity.
         */
        private DMVTestListActivity injectDMVTestList(DMVTestListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(DMVTestListActivity activity) {
            injectDMVTestList(activity);
        }
    }

    /**
     * Injector for LicenseTypeActivity, created per request by LicenseTypeBuilderFactory.
     */
    private static final class LicenseTypeInjectorImpl implements LicenseTypeSubcomponent {
        private final LicenseTypeInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private LicenseTypeInjectorImpl(AppComponentImpl appComponentImpl, LicenseTypeActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Supplies the AndroidInjector first, then the view model factory; both values come from
         * this injector's component.
         */
        private LicenseTypeActivity injectLicenseType(LicenseTypeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(LicenseTypeActivity activity) {
            injectLicenseType(activity);
        }
    }

    /**
     * Injector for SelectStateActivity. Its factory includes the StateViewModel entry, whose
     * provider also uses the shared database.
     */
    private static final class SelectStateInjectorImpl implements SelectStateSubcomponent {
        private final SelectStateInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private SelectStateInjectorImpl(AppComponentImpl appComponentImpl, SelectStateActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Supplies the select-state activity's dispatching injector and shared view model factory.
         */
        private SelectStateActivity injectSelectState(SelectStateActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SelectStateActivity activity) {
            injectSelectState(activity);
        }
    }

    /**
     * Injector for LanguageActivity. Its factory includes the LanguageList entry backed by
     * languageListProvider.
     */
    private static final class LanguageInjectorImpl implements LanguageSubcomponent {
        private final LanguageInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private LanguageInjectorImpl(AppComponentImpl appComponentImpl, LanguageActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same member injection as the other activities, with no language-specific state held
         * here.
         */
        private LanguageActivity injectLanguage(LanguageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(LanguageActivity activity) {
            injectLanguage(activity);
        }
    }

    /**
     * Injector for SubscriptionActivity. Its factory includes the ProductScreenComponent entry
     * backed by productPresenterProvider.
     */
    private static final class SubscriptionInjectorImpl implements SubscriptionSubcomponent {
        private final SubscriptionInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private SubscriptionInjectorImpl(AppComponentImpl appComponentImpl, SubscriptionActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Supplies the subscription activity's dispatching injector and the component's single
         * view model factory.
         */
        private SubscriptionActivity injectSubscription(SubscriptionActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SubscriptionActivity activity) {
            injectSubscription(activity);
        }
    }

    /**
     * Injector for MainActivity. The AndroidInjector it supplies is what lets HomeFragment and
     * SettingsFragment hosted by the activity be injected by class lookup.
     */
    private static final class MainInjectorImpl implements MainSubcomponent {
        private final MainInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private MainInjectorImpl(AppComponentImpl appComponentImpl, MainActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * A new dispatching injector is built here each time MainActivity is injected.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }
    }

    /**
     * Injector for SplashActivity. It is reached through splashActivityProvider like every other
     * activity entry.
     */
    private static final class SplashInjectorImpl implements SplashSubcomponent {
        private final SplashInjectorImpl self = this;
        private final AppComponentImpl appComponentImpl;

        private SplashInjectorImpl(AppComponentImpl appComponentImpl, SplashActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Supplies the splash activity's dispatching injector and shared view model factory.
         */
        private SplashActivity injectSplash(SplashActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.injectorFactoryAccess(appComponentImpl));
            ActivityViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.injectorMapAccess(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplash(activity);
        }
    }

    /**
     * Creates the SettingsFragment subcomponent. A new factory is made on each
     * settingsFragmentProvider.get().
     */
    private static final class SettingsFragmentBuilderFactory implements SettingsFragmentSubcomponent.SettingsFragmentBuilderFactory {
        /**
         * The component this factory hands to every injector it creates.
         */
        private final AppComponentImpl appComponentImpl;

        private SettingsFragmentBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SettingsFragmentSubcomponent create(SettingsFragment module) {
            // Throws NullPointerException for a null fragment before any injector is created.
            Preconditions.checkNotNull(module);
            return new SettingsFragmentInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates the HomeFragment subcomponent. It is reached through homeFragmentProvider.
     */
    private static final class HomeFragmentBuilderFactory implements HomeFragmentSubcomponent.HomeFragmentBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private HomeFragmentBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public HomeFragmentSubcomponent create(HomeFragment module) {
            // Rejects a null HomeFragment with an exception; on success, each call returns a new
            // injector.
            Preconditions.checkNotNull(module);
            return new HomeFragmentInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates QuestionCompleteInjectorImpl. A new factory is made on each
     * questionCompleteActivityProvider.get().
     */
    private static final class QuestionCompleteBuilderFactory implements QuestionCompleteSubcomponent.QuestionCompleteBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private QuestionCompleteBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public QuestionCompleteSubcomponent create(QuestionCompleteActivity module) {
            // A null activity throws here, so an injector is never built without its target.
            Preconditions.checkNotNull(module);
            return new QuestionCompleteInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates SavedDetailInjectorImpl, one per create() call.
     */
    private static final class SavedDetailBuilderFactory implements SavedDetailSubcomponent.SavedDetailBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private SavedDetailBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SavedDetailSubcomponent create(SavedDetailActivity module) {
            Preconditions.checkNotNull(module);
            return new SavedDetailInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates SavedListInjectorImpl, one per create() call.
     */
    private static final class SavedListBuilderFactory implements SavedListSubcomponent.SavedListBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private SavedListBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SavedListSubcomponent create(SavedListActivity module) {
            Preconditions.checkNotNull(module);
            return new SavedListInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates TrafficSignListInjectorImpl after checking the activity is not null.
     */
    private static final class TrafficSignListBuilderFactory implements TrafficSignListSubcomponent.TrafficSignListBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private TrafficSignListBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public TrafficSignListSubcomponent create(TrafficSignListActivity module) {
            Preconditions.checkNotNull(module);
            return new TrafficSignListInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates TrafficSignCategoryInjectorImpl after checking the activity is not null.
     */
    private static final class TrafficSignCategoryBuilderFactory implements TrafficSignCategorySubcomponent.TrafficSignCategoryBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private TrafficSignCategoryBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public TrafficSignCategorySubcomponent create(TrafficSignCategoryActivity module) {
            Preconditions.checkNotNull(module);
            return new TrafficSignCategoryInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates DMVTestPracticeInjectorImpl. A new factory is made on each
     * dmvTestPracticeActivityProvider.get().
     */
    private static final class DMVTestPracticeBuilderFactory implements DMVTestPracticeSubcomponent.DMVTestPracticeBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private DMVTestPracticeBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DMVTestPracticeSubcomponent create(DMVTestPracticeActivity module) {
            Preconditions.checkNotNull(module);
            return new DMVTestPracticeInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates DMVTestListInjectorImpl. A new factory is made on each
     * dmvTestListActivityProvider.get().
     */
    private static final class DMVTestListBuilderFactory implements DMVTestListSubcomponent.DMVTestListBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private DMVTestListBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DMVTestListSubcomponent create(DMVTestListActivity module) {
            Preconditions.checkNotNull(module);
            return new DMVTestListInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates LicenseTypeInjectorImpl, passing along the component it was given.
     */
    private static final class LicenseTypeBuilderFactory implements LicenseTypeSubcomponent.LicenseTypeBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private LicenseTypeBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public LicenseTypeSubcomponent create(LicenseTypeActivity module) {
            Preconditions.checkNotNull(module);
            return new LicenseTypeInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates SelectStateInjectorImpl, passing along the component it was given.
     */
    private static final class SelectStateBuilderFactory implements SelectStateSubcomponent.SelectStateBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private SelectStateBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SelectStateSubcomponent create(SelectStateActivity module) {
            Preconditions.checkNotNull(module);
            return new SelectStateInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates LanguageInjectorImpl, passing along the component it was given.
     */
    private static final class LanguageBuilderFactory implements LanguageSubcomponent.LanguageBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private LanguageBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public LanguageSubcomponent create(LanguageActivity module) {
            Preconditions.checkNotNull(module);
            return new LanguageInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates SubscriptionInjectorImpl, passing along the component it was given.
     */
    private static final class SubscriptionBuilderFactory implements SubscriptionSubcomponent.SubscriptionBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private SubscriptionBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SubscriptionSubcomponent create(SubscriptionActivity module) {
            Preconditions.checkNotNull(module);
            return new SubscriptionInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates MainInjectorImpl. It is reached when the dispatching injector looks up
     * MainActivity.class.
     */
    private static final class MainBuilderFactory implements MainSubcomponent.MainBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private MainBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MainSubcomponent create(MainActivity module) {
            Preconditions.checkNotNull(module);
            return new MainInjectorImpl(appComponentImpl, module);
        }
    }

    /**
     * Creates SplashInjectorImpl. It is reached when the dispatching injector looks up
     * SplashActivity.class.
     */
    private static final class SplashBuilderFactory implements SplashSubcomponent.SplashBuilderFactory {
        private final AppComponentImpl appComponentImpl;

        private SplashBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SplashSubcomponent create(SplashActivity module) {
            // Throws NullPointerException for a null activity. Otherwise it returns a new injector
            // bound to this factory's component.
            Preconditions.checkNotNull(module);
            return new SplashInjectorImpl(appComponentImpl, module);
        }
    }
}
