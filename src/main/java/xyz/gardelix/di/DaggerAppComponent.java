/*
 * Builds the application's object graph and hands parts of it to Android components when they ask.
 * The Builder takes the Application, creates the modules with their defaults and constructs the
 * component. The component's initialize method then wires providers in dependency order: HTTP
 * logging interceptor, client builder, Retrofit and Api, then preferences and database from the
 * Application, then two repositories, three view model factories gathered into a class-keyed map,
 * and one shared MyViewModelFactory. Injecting the App gives it five dispatching injectors. Only
 * the activity injector has entries: it maps thirteen activity classes to providers of
 * per-activity builders. Each builder yields a short-lived subcomponent that sets fragment
 * injectors on one activity instance and, for most of them, the shared view model factory.
 */
package xyz.gardelix.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import xyz.gardelix.App;
import xyz.gardelix.app.AppliedJobsActivity;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.DashboardActivity2_MembersInjector;
import xyz.gardelix.app.FilterActivityThird;
import xyz.gardelix.app.FilterActivityThird_MembersInjector;
import xyz.gardelix.app.FilteredResultActivity;
import xyz.gardelix.app.FilteredResultActivity_MembersInjector;
import xyz.gardelix.app.ProfileActivity;
import xyz.gardelix.app.ProfileActivity_MembersInjector;
import xyz.gardelix.app.ResumeActivity;
import xyz.gardelix.app.ResumeActivity_MembersInjector;
import xyz.gardelix.app.ShortListActivity;
import xyz.gardelix.app.SkillSelectorActivity;
import xyz.gardelix.app.SkillSelectorActivity_MembersInjector;
import xyz.gardelix.app.UserAppliedOnThisJobActivity;
import xyz.gardelix.app.UserAppliedOnThisJobActivity_MembersInjector;
import xyz.gardelix.app.ViewUsersDetailsActivity;
import xyz.gardelix.app.ViewUsersDetailsActivity_MembersInjector;
import xyz.gardelix.dataStore.MyViewModelFactory;
import xyz.gardelix.dataStore.MyViewModelFactory_Factory;
import xyz.gardelix.di.db.AppDatabase;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeAppliedJobsActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeDashbaordActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeFilteredResultActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeJSkillSelectorActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeJobDetailActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeJobFilterActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeJobResponseActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeLoginActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeProfileActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeResumeActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeShortListActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeUserAppliedActivity;
import xyz.gardelix.di.modules.ActivityBuilder_ContributeViewUsersDetailsActivity;
import xyz.gardelix.di.modules.NetworkModule;
import xyz.gardelix.di.modules.NetworkModule_ProvideApiInstanceFactory;
import xyz.gardelix.di.modules.NetworkModule_ProvideLogingIntercepterFactory;
import xyz.gardelix.di.modules.NetworkModule_ProvideOkhttpFactory;
import xyz.gardelix.di.modules.NetworkModule_ProvideRetrofitFactory;
import xyz.gardelix.di.modules.PersistenceModule;
import xyz.gardelix.di.modules.PersistenceModule_ProvideDbFactory;
import xyz.gardelix.fragment.register.RegisterFrag;
import xyz.gardelix.fragment.register.RegisterFrag_MembersInjector;
import xyz.gardelix.network.Api;
import xyz.gardelix.repository.admin.IAdminRepository;
import xyz.gardelix.ui.jobResponse.AdminViewModel;
import xyz.gardelix.ui.jobResponse.AdminViewModel_Factory;
import xyz.gardelix.ui.jobResponse.JobResponseActivity;
import xyz.gardelix.ui.jobResponse.JobResponseActivity_MembersInjector;
import xyz.gardelix.ui.jobdetails.IUserRepository;
import xyz.gardelix.ui.jobdetails.JobDetailActivity;
import xyz.gardelix.ui.jobdetails.JobDetailActivity_MembersInjector;
import xyz.gardelix.ui.jobdetails.NormalUserViewModel;
import xyz.gardelix.ui.jobdetails.NormalUserViewModel_Factory;
import xyz.gardelix.ui.jobdetails.RepositoryModule;
import xyz.gardelix.ui.jobdetails.RepositoryModule_GetAdminRepositoryFactory;
import xyz.gardelix.ui.jobdetails.RepositoryModule_GetrepositoryFactory;
import xyz.gardelix.ui.login.AuthViewModel;
import xyz.gardelix.ui.login.AuthViewModel_Factory;
import xyz.gardelix.ui.login.LoginActivity;
import xyz.gardelix.ui.login.LoginActivity_MembersInjector;
import xyz.gardelix.ui.login.registerprovider.RegisterFragmentProvider_ContributeRegisterFrag;
import xyz.gardelix.utils.AppPreferenceManager;
import xyz.gardelix.utils.AppPreferenceManager_Factory;

/**
 * Each field is assigned once, in initialize, which the only constructor calls. The inject methods
 * read the fields afterwards, and so do the inner subcomponents through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every activity builder provider returns a new builder on each get(), so each activity instance
   * gets its own subcomponent. The thirteen fields of this kind are the values of the activity map
   * built in getMapOfClassOfAndProviderOfFactoryOf.
   */
  private Provider<ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent.Builder>
      jobDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent.Builder>
      dashboardActivity2SubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent.Builder>
      filterActivityThirdSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent.Builder>
      filteredResultActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeJSkillSelectorActivity.SkillSelectorActivitySubcomponent.Builder>
      skillSelectorActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent.Builder>
      jobResponseActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent.Builder>
      appliedJobsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent.Builder>
      resumeActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeUserAppliedActivity.UserAppliedOnThisJobActivitySubcomponent
              .Builder>
      userAppliedOnThisJobActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeViewUsersDetailsActivity.ViewUsersDetailsActivitySubcomponent
              .Builder>
      viewUsersDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent.Builder>
      profileActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent.Builder>
      shortListActivitySubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the module method that makes the interceptor runs at
   * most once per component. It is the first link of the network chain.
   */
  private Provider<HttpLoggingInterceptor> provideLogingIntercepterProvider;

  /**
   * Supplies an OkHttpClient.Builder rather than a finished client. Because it is cached, repeated
   * get() calls return the same builder object.
   */
  private Provider<OkHttpClient.Builder> provideOkhttpProvider;

  /**
   * A single cached Retrofit made from the shared client builder. Only the Api provider reads it
   * here.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * A cached Api made from the Retrofit provider. Both repositories are given this same provider,
   * so they share one Api object.
   */
  private Provider<Api> provideApiInstanceProvider;

  /**
   * Wraps the Application passed to Builder.bindApp. Every get() returns that same object, which
   * feeds both the preference manager and the database.
   */
  private Provider<Application> bindAppProvider;

  /**
   * Cached by DoubleCheck, so one preference manager per component, passed to both repositories.
   */
  private Provider<AppPreferenceManager> appPreferenceManagerProvider;

  /**
   * Cached database, built once from the bound Application and shared by both repositories.
   */
  private Provider<AppDatabase> provideDbProvider;

  /**
   * The one user repository. The NormalUserViewModel and AuthViewModel factories are both created
   * with this provider, so they receive the same repository object.
   */
  private Provider<IUserRepository> getrepositoryProvider;

  /**
   * The view model factories are kept unscoped. Each get() builds a new view model, while the
   * repository it is given stays the single cached one.
   */
  private NormalUserViewModel_Factory normalUserViewModelProvider;

  private AuthViewModel_Factory authViewModelProvider;

  /**
   * A separate cached repository for the admin view model, built from the same Api, preference and
   * database providers as the user repository.
   */
  private Provider<IAdminRepository> getAdminRepositoryProvider;

  /**
   * Unscoped like the other two view model factories. Only AdminViewModel is built on the admin
   * repository.
   */
  private AdminViewModel_Factory adminViewModelProvider;

  /**
   * Maps each view model class to the provider that creates it. It has exactly three entries and
   * is the only input to MyViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One cached MyViewModelFactory. Every activity and fragment that takes a factory from this
   * component gets this object, so all of them resolve view models through the same class map.
   */
  private Provider<MyViewModelFactory> myViewModelFactoryProvider;

  /**
   * Private, so the only way in is Builder.build. By then bindApp has been checked and the module
   * fields that initialize reads have been filled.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder on each call. Separate builds therefore give separate graphs, each with
   * its own cached singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call. It is only reached when an application injector is made, so
   * the cost is paid once per App injection, not once per activity.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The size hint of 13 equals the number of put calls below. Each value is a raw-cast builder
    // provider; the dispatcher uses it as a factory that seeds the builder with the activity and
    // builds the subcomponent. Registering another activity needs a field, its provider in
    // initialize, a builder and impl class, an entry here and a larger hint.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(13)
        .put(JobDetailActivity.class, (Provider) jobDetailActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(DashboardActivity2.class, (Provider) dashboardActivity2SubcomponentBuilderProvider)
        .put(FilterActivityThird.class, (Provider) filterActivityThirdSubcomponentBuilderProvider)
        .put(FilteredResultActivity.class, (Provider) filteredResultActivitySubcomponentBuilderProvider)
        .put(SkillSelectorActivity.class, (Provider) skillSelectorActivitySubcomponentBuilderProvider)
        .put(JobResponseActivity.class, (Provider) jobResponseActivitySubcomponentBuilderProvider)
        .put(AppliedJobsActivity.class, (Provider) appliedJobsActivitySubcomponentBuilderProvider)
        .put(ResumeActivity.class, (Provider) resumeActivitySubcomponentBuilderProvider)
        .put(
            UserAppliedOnThisJobActivity.class,
            (Provider) userAppliedOnThisJobActivitySubcomponentBuilderProvider)
        .put(
            ViewUsersDetailsActivity.class, (Provider) viewUsersDetailsActivitySubcomponentBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
        .put(ShortListActivity.class, (Provider) shortListActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a dispatcher. An activity whose exact class is not a key has no
   * factory and cannot be injected through it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No broadcast receivers are registered, so the map is empty and no receiver can be injected
   * through this dispatcher. The raw Map cast only adapts emptyMap's generic type to the
   * parameter.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
        (Map)
            Collections
                .<Class<? extends BroadcastReceiver>,
                    Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                    emptyMap());
  }

  /**
   * Built over framework android.app.Fragment, not the support Fragment. Its map is empty, and
   * this same dispatcher is also given to every activity as its framework fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        (Map)
            Collections
                .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    emptyMap());
  }

  /**
   * Empty map again: no service class has a factory, so service injection through the App finds
   * nothing to run.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        (Map)
            Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  /**
   * Content providers get an empty dispatcher too. This is the last of the four empty ones set on
   * the application.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
        (Map)
            Collections
                .<Class<? extends ContentProvider>,
                    Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                    emptyMap());
  }

  /**
   * Order matters here. Each factory create call stores the provider it is handed, so a provider
   * must be assigned before any line that passes it on. Moving the Retrofit line above the client
   * builder line, for instance, would store a null provider inside the Retrofit factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The builder providers come first because they depend on no other field. They are anonymous
    // inner classes, so each get() makes a new inner builder bound to this component.
    this.jobDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent.Builder
              get() {
            return new JobDetailActivitySubcomponentBuilder();
          }
        };

    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };

    this.dashboardActivity2SubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent.Builder
              get() {
            return new DashboardActivity2SubcomponentBuilder();
          }
        };

    this.filterActivityThirdSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent
                  .Builder
              get() {
            return new FilterActivityThirdSubcomponentBuilder();
          }
        };

    this.filteredResultActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent
                  .Builder
              get() {
            return new FilteredResultActivitySubcomponentBuilder();
          }
        };

    this.skillSelectorActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeJSkillSelectorActivity.SkillSelectorActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_ContributeJSkillSelectorActivity
                  .SkillSelectorActivitySubcomponent.Builder
              get() {
            return new SkillSelectorActivitySubcomponentBuilder();
          }
        };

    this.jobResponseActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent
                  .Builder
              get() {
            return new JobResponseActivitySubcomponentBuilder();
          }
        };

    this.appliedJobsActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent
                  .Builder
              get() {
            return new AppliedJobsActivitySubcomponentBuilder();
          }
        };

    this.resumeActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent.Builder get() {
            return new ResumeActivitySubcomponentBuilder();
          }
        };

    this.userAppliedOnThisJobActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeUserAppliedActivity.UserAppliedOnThisJobActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_ContributeUserAppliedActivity
                  .UserAppliedOnThisJobActivitySubcomponent.Builder
              get() {
            return new UserAppliedOnThisJobActivitySubcomponentBuilder();
          }
        };

    this.viewUsersDetailsActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeViewUsersDetailsActivity.ViewUsersDetailsActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_ContributeViewUsersDetailsActivity
                  .ViewUsersDetailsActivitySubcomponent.Builder
              get() {
            return new ViewUsersDetailsActivitySubcomponentBuilder();
          }
        };

    this.profileActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent.Builder
              get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };

    this.shortListActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent.Builder
              get() {
            return new ShortListActivitySubcomponentBuilder();
          }
        };

    // The network chain starts here: interceptor, then client builder, then Retrofit, then Api.
    // Each is wrapped in DoubleCheck, so every module method runs at most once, on first use.
    this.provideLogingIntercepterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLogingIntercepterFactory.create(builder.networkModule));

    // Takes the cached interceptor provider, so the client builder is configured with the single
    // interceptor instance.
    this.provideOkhttpProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkhttpFactory.create(
                builder.networkModule, provideLogingIntercepterProvider));

    // Nothing is built eagerly. The first Api request pulls Retrofit, which pulls the client
    // builder, which pulls the interceptor.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideOkhttpProvider));

    // The top of the network chain; both repositories depend on this provider.
    this.provideApiInstanceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiInstanceFactory.create(
                builder.networkModule, provideRetrofitProvider));

    // InstanceFactory rejects null. Builder.build has already thrown if bindApp was never called,
    // so this line always receives a non-null Application.
    this.bindAppProvider = InstanceFactory.create(builder.bindApp);
    // The raw cast skips the generic check on the provider argument. The same Application object
    // is passed on unchanged.
    this.appPreferenceManagerProvider =
        DoubleCheck.provider(AppPreferenceManager_Factory.create((Provider) bindAppProvider));

    // Built lazily and cached, from the module and the same Application provider used for
    // preferences.
    this.provideDbProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideDbFactory.create(builder.persistenceModule, (Provider) bindAppProvider));

    // Both repositories take the same three cached providers, so they share one Api, one
    // preference manager and one database. Only the module method differs.
    this.getrepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_GetrepositoryFactory.create(
                builder.repositoryModule,
                provideApiInstanceProvider,
                appPreferenceManagerProvider,
                provideDbProvider));
    // Not wrapped in DoubleCheck, so each view model request through the map for
    // NormalUserViewModel creates a new one.
    this.normalUserViewModelProvider = NormalUserViewModel_Factory.create(getrepositoryProvider);
    // Uses the same user repository provider as the line above, so normal and auth view models
    // work against one repository object.
    this.authViewModelProvider = AuthViewModel_Factory.create(getrepositoryProvider);
    // Must come after the Api, preference and database providers, for the same capture-order
    // reason as the user repository above.
    this.getAdminRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_GetAdminRepositoryFactory.create(
                builder.repositoryModule,
                provideApiInstanceProvider,
                appPreferenceManagerProvider,
                provideDbProvider));
    // The only consumer of the admin repository in this graph.
    this.adminViewModelProvider = AdminViewModel_Factory.create(getAdminRepositoryProvider);
    // The capacity of 3 matches the three puts. The map holds providers, not instances, so a view
    // model is still created per request even though the map itself is fixed.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(NormalUserViewModel.class, (Provider) normalUserViewModelProvider)
            .put(AuthViewModel.class, (Provider) authViewModelProvider)
            .put(AdminViewModel.class, (Provider) adminViewModelProvider)
            .build();

    // Only the map provider is passed in. Adding a view model therefore needs a new factory field
    // and an entry in the map above, and nothing here.
    this.myViewModelFactoryProvider =
        DoubleCheck.provider(
            MyViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The overload for a plain DaggerApplication. It sets the same five injectors as the App
   * overload.
   */
  @Override
  public void inject(DaggerApplication daggerApp) {
    injectDaggerApplication(daggerApp);
  }

  /**
   * The overload the interface declares for App. After it returns, the App holds the dispatching
   * injectors that later activity injection goes through.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  /**
   * Sets the five dispatching injectors, then records the injection. Each getter builds a new
   * dispatcher, so a second call replaces them with equal but distinct objects.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    // Only this injector has entries: the thirteen activity classes of the map above.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Called last, after every injector field is set, so the instance is only marked as injected
    // once it is fully wired.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Runs the same steps as injectDaggerApplication. Of the five dispatchers it sets, only the
   * activity one can inject anything; the other four hold empty maps.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the inputs for one component. Only bindApp writes a field, so build() always creates
   * each module with its no-argument constructor, and the Application is the one required value.
   */
  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private PersistenceModule persistenceModule;

    private RepositoryModule repositoryModule;

    private Application bindApp;

    /**
     * The module fields must be filled before the component is constructed, because initialize
     * reads them straight from this builder.
     */
    @Override
    public AppComponent build() {
      // Each null module is replaced with a new default instance. Because no setter exists for
      // them, these branches are always taken.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Checked after the module defaults are filled. A missing Application still fails, with a
      // message naming android.app.Application.
      if (bindApp == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder for chaining. Calling it again replaces the earlier Application.
     */
    @Override
    public Builder bindApp(Application application) {
      // checkNotNull throws NullPointerException at once, so a null Application fails here rather
      // than later in build().
      this.bindApp = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * A new builder is made for each JobDetailActivity injection. The dispatcher seeds it with the
   * activity and then calls build().
   */
  private final class JobDetailActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent.Builder {
    private JobDetailActivity seedInstance;

    /**
     * Rejects null with NullPointerException, so build() can only fail if seedInstance was never
     * called.
     */
    @Override
    public void seedInstance(JobDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * seedInstance must run before build(); otherwise build() throws IllegalStateException naming
     * the activity class.
     */
    @Override
    public ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            JobDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new JobDetailActivitySubcomponentImpl(this);
    }
  }

  /**
   * A non-static inner class, so it can reach the shared view model factory and the framework
   * fragment injector through DaggerAppComponent.this.
   */
  private final class JobDetailActivitySubcomponentImpl
      implements ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent {
    private JobDetailActivitySubcomponentImpl(JobDetailActivitySubcomponentBuilder builder) {
    }

    /**
     * The support-library fragment dispatcher for this activity. Its map is empty, so no support
     * fragment hosted by JobDetailActivity can be injected through it.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(JobDetailActivity activity) {
      injectJobDetailActivity(activity);
    }

    /**
     * Sets both fragment injectors before the factory. The framework one is the component-wide
     * empty dispatcher, not the support one built just above.
     */
    private JobDetailActivity injectJobDetailActivity(JobDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // get() on the cached provider returns the one shared MyViewModelFactory, the same object
      // every other activity receives.
      JobDetailActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build rule as the other activity builders. A new one is made for each
   * LoginActivity injection.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Builder for the fragment subcomponent. It is reachable only through LoginActivity's support
   * fragment map and follows the same seed-then-build rule.
   */
  private final class RegisterFragSubcomponentBuilder
      extends RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent.Builder {
    private RegisterFrag seedInstance;

    @Override
    public void seedInstance(RegisterFrag instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterFrag.class.getCanonicalName() + " must be set");
      }
      return new RegisterFragSubcomponentImpl(this);
    }
  }

  /**
   * A fragment-level subcomponent with no state. Its only job is to set the shared factory on a
   * RegisterFrag.
   */
  private final class RegisterFragSubcomponentImpl
      implements RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent {
    private RegisterFragSubcomponentImpl(RegisterFragSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RegisterFrag frag) {
      injectRegisterFrag(frag);
    }

    /**
     * RegisterFrag gets the factory only. No fragment injectors are set on it, unlike the
     * activities.
     */
    private RegisterFrag injectRegisterFrag(RegisterFrag instance) {
      RegisterFrag_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The one activity subcomponent with state of its own: a provider of RegisterFrag builders,
   * which gives its support fragment map a real entry.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent {
    /**
     * Assigned once in initialize and read by the fragment map getter each time that map is built.
     */
    private Provider<RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent
            .Builder>
        registerFragSubcomponentBuilderProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {

      // Like the component-level builder providers, each get() yields a new builder, so every
      // RegisterFrag instance gets its own subcomponent.
      this.registerFragSubcomponentBuilderProvider =
          new Provider<RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent
              .Builder>() {
            @Override
            public RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent.Builder
                get() {
              return new RegisterFragSubcomponentBuilder();
            }
          };
    }

    /**
     * A single-entry map keyed by RegisterFrag.class. A support fragment of any other class hosted
     * by LoginActivity has no factory.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(RegisterFrag.class, (Provider) registerFragSubcomponentBuilderProvider);
    }

    /**
     * Rebuilt on every call. It is called once per LoginActivity injection, so each login activity
     * gets its own dispatcher.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The same three steps as the other activities, but here the support injector can inject
     * RegisterFrag. The framework injector is still the empty component-wide one.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // LoginActivity receives the same shared factory as every other activity, through
      // injectViewModelFactory rather than injectFactory.
      LoginActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for DashboardActivity2. The dispatcher seeds it and builds it, and build() throws if
   * no instance was seeded.
   */
  private final class DashboardActivity2SubcomponentBuilder
      extends ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent.Builder {
    private DashboardActivity2 seedInstance;

    @Override
    public void seedInstance(DashboardActivity2 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            DashboardActivity2.class.getCanonicalName() + " must be set");
      }
      return new DashboardActivity2SubcomponentImpl(this);
    }
  }

  /**
   * Holds no state. It builds an empty support fragment dispatcher and sets the shared factory on
   * the dashboard activity.
   */
  private final class DashboardActivity2SubcomponentImpl
      implements ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent {
    private DashboardActivity2SubcomponentImpl(DashboardActivity2SubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(DashboardActivity2 activity) {
      injectDashboardActivity2(activity);
    }

    /**
     * The support injector has no entries, and the framework one is the component-wide empty
     * dispatcher, so neither can inject a fragment of this activity.
     */
    private DashboardActivity2 injectDashboardActivity2(DashboardActivity2 instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      DashboardActivity2_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FilterActivityThird, made fresh per injection through its provider in initialize.
   */
  private final class FilterActivityThirdSubcomponentBuilder
      extends ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent.Builder {
    private FilterActivityThird seedInstance;

    @Override
    public void seedInstance(FilterActivityThird instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FilterActivityThird.class.getCanonicalName() + " must be set");
      }
      return new FilterActivityThirdSubcomponentImpl(this);
    }
  }

  /**
   * Same shape as the dashboard subcomponent: an empty support fragment map and the shared
   * factory.
   */
  private final class FilterActivityThirdSubcomponentImpl
      implements ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent {
    private FilterActivityThirdSubcomponentImpl(FilterActivityThirdSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(FilterActivityThird activity) {
      injectFilterActivityThird(activity);
    }

    private FilterActivityThird injectFilterActivityThird(FilterActivityThird instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The shared factory is set last, after both fragment injectors.
      FilterActivityThird_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FilteredResultActivity. A null seed fails in seedInstance; a missing seed fails in
   * build().
   */
  private final class FilteredResultActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent
          .Builder {
    private FilteredResultActivity seedInstance;

    @Override
    public void seedInstance(FilteredResultActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FilteredResultActivity.class.getCanonicalName() + " must be set");
      }
      return new FilteredResultActivitySubcomponentImpl(this);
    }
  }

  /**
   * A stateless subcomponent. Its only effect is on the activity passed to inject.
   */
  private final class FilteredResultActivitySubcomponentImpl
      implements ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent {
    private FilteredResultActivitySubcomponentImpl(
        FilteredResultActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(FilteredResultActivity activity) {
      injectFilteredResultActivity(activity);
    }

    private FilteredResultActivity injectFilteredResultActivity(FilteredResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This activity's member injector method is injectFactory; it still receives the single
      // shared MyViewModelFactory.
      FilteredResultActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SkillSelectorActivity. It is keyed by SkillSelectorActivity.class in the activity
   * map.
   */
  private final class SkillSelectorActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeJSkillSelectorActivity.SkillSelectorActivitySubcomponent
          .Builder {
    private SkillSelectorActivity seedInstance;

    @Override
    public void seedInstance(SkillSelectorActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeJSkillSelectorActivity.SkillSelectorActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SkillSelectorActivity.class.getCanonicalName() + " must be set");
      }
      return new SkillSelectorActivitySubcomponentImpl(this);
    }
  }

  /**
   * Sets an empty support fragment dispatcher, the empty framework one, then the shared factory.
   */
  private final class SkillSelectorActivitySubcomponentImpl
      implements ActivityBuilder_ContributeJSkillSelectorActivity.SkillSelectorActivitySubcomponent {
    private SkillSelectorActivitySubcomponentImpl(SkillSelectorActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(SkillSelectorActivity activity) {
      injectSkillSelectorActivity(activity);
    }

    private SkillSelectorActivity injectSkillSelectorActivity(SkillSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SkillSelectorActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for JobResponseActivity, made once per activity instance being injected.
   */
  private final class JobResponseActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent
          .Builder {
    private JobResponseActivity seedInstance;

    @Override
    public void seedInstance(JobResponseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            JobResponseActivity.class.getCanonicalName() + " must be set");
      }
      return new JobResponseActivitySubcomponentImpl(this);
    }
  }

  /**
   * JobResponseActivity gets the shared factory, and through it the AdminViewModel entry of the
   * map, which is the only view model built on the admin repository.
   */
  private final class JobResponseActivitySubcomponentImpl
      implements ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent {
    private JobResponseActivitySubcomponentImpl(JobResponseActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(JobResponseActivity activity) {
      injectJobResponseActivity(activity);
    }

    private JobResponseActivity injectJobResponseActivity(JobResponseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      JobResponseActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AppliedJobsActivity. It keeps the same null and seed checks as the others.
   */
  private final class AppliedJobsActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent
          .Builder {
    private AppliedJobsActivity seedInstance;

    @Override
    public void seedInstance(AppliedJobsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AppliedJobsActivity.class.getCanonicalName() + " must be set");
      }
      return new AppliedJobsActivitySubcomponentImpl(this);
    }
  }

  /**
   * Unlike the other activity subcomponents, this one defines no fragment dispatcher of its own.
   */
  private final class AppliedJobsActivitySubcomponentImpl
      implements ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent {
    private AppliedJobsActivitySubcomponentImpl(AppliedJobsActivitySubcomponentBuilder builder) {
    }

    /**
     * The inject body is empty, so an AppliedJobsActivity passed here receives no fragment
     * injectors and no view model factory.
     */
    @Override
    public void inject(AppliedJobsActivity activity) {}
  }

  /**
   * Builder for ResumeActivity. build() throws IllegalStateException if seedInstance was never
   * called.
   */
  private final class ResumeActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent.Builder {
    private ResumeActivity seedInstance;

    @Override
    public void seedInstance(ResumeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ResumeActivity.class.getCanonicalName() + " must be set");
      }
      return new ResumeActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same steps as most activity subcomponents: an empty support map, the empty framework
   * dispatcher, then the shared factory.
   */
  private final class ResumeActivitySubcomponentImpl
      implements ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent {
    private ResumeActivitySubcomponentImpl(ResumeActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(ResumeActivity activity) {
      injectResumeActivity(activity);
    }

    private ResumeActivity injectResumeActivity(ResumeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ResumeActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for UserAppliedOnThisJobActivity, keyed by that exact class in the activity map.
   */
  private final class UserAppliedOnThisJobActivitySubcomponentBuilder
      extends
          ActivityBuilder_ContributeUserAppliedActivity.UserAppliedOnThisJobActivitySubcomponent
              .Builder {
    private UserAppliedOnThisJobActivity seedInstance;

    @Override
    public void seedInstance(UserAppliedOnThisJobActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeUserAppliedActivity.UserAppliedOnThisJobActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UserAppliedOnThisJobActivity.class.getCanonicalName() + " must be set");
      }
      return new UserAppliedOnThisJobActivitySubcomponentImpl(this);
    }
  }

  /**
   * Stateless. Each injection builds a new empty support fragment dispatcher for the activity.
   */
  private final class UserAppliedOnThisJobActivitySubcomponentImpl
      implements ActivityBuilder_ContributeUserAppliedActivity.UserAppliedOnThisJobActivitySubcomponent {
    private UserAppliedOnThisJobActivitySubcomponentImpl(
        UserAppliedOnThisJobActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(UserAppliedOnThisJobActivity activity) {
      injectUserAppliedOnThisJobActivity(activity);
    }

    private UserAppliedOnThisJobActivity injectUserAppliedOnThisJobActivity(
        UserAppliedOnThisJobActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      UserAppliedOnThisJobActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ViewUsersDetailsActivity. It is created per injection and needs the activity
   * seeded first.
   */
  private final class ViewUsersDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeViewUsersDetailsActivity.ViewUsersDetailsActivitySubcomponent
          .Builder {
    private ViewUsersDetailsActivity seedInstance;

    @Override
    public void seedInstance(ViewUsersDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeViewUsersDetailsActivity.ViewUsersDetailsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ViewUsersDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ViewUsersDetailsActivitySubcomponentImpl(this);
    }
  }

  /**
   * Sets both fragment injectors and then the shared factory, through injectFactory.
   */
  private final class ViewUsersDetailsActivitySubcomponentImpl
      implements ActivityBuilder_ContributeViewUsersDetailsActivity.ViewUsersDetailsActivitySubcomponent {
    private ViewUsersDetailsActivitySubcomponentImpl(
        ViewUsersDetailsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(ViewUsersDetailsActivity activity) {
      injectViewUsersDetailsActivity(activity);
    }

    private ViewUsersDetailsActivity injectViewUsersDetailsActivity(
        ViewUsersDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ViewUsersDetailsActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileActivity, with the same seed-then-build rule.
   */
  private final class ProfileActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitySubcomponentImpl(this);
    }
  }

  /**
   * Holds no state and builds a new empty support fragment dispatcher on each injection.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Profile uses injectViewModelFactory to receive the shared factory.
      ProfileActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ShortListActivity, the last entry in the activity map.
   */
  private final class ShortListActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent.Builder {
    private ShortListActivity seedInstance;

    @Override
    public void seedInstance(ShortListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShortListActivity.class.getCanonicalName() + " must be set");
      }
      return new ShortListActivitySubcomponentImpl(this);
    }
  }

  /**
   * Defines a support fragment dispatcher like the others, but sets no view model factory.
   */
  private final class ShortListActivitySubcomponentImpl
      implements ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent {
    private ShortListActivitySubcomponentImpl(ShortListActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
              (Map)
                  Collections.<Class<? extends android.support.v4.app.Fragment>,
                      Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                      emptyMap());
    }

    @Override
    public void inject(ShortListActivity activity) {
      injectShortListActivity(activity);
    }

    /**
     * Only the two fragment injectors are set. ShortListActivity receives no MyViewModelFactory
     * from this subcomponent.
     */
    private ShortListActivity injectShortListActivity(ShortListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }
}
