/*
 * Sets the dependencies of a UserAppliedOnThisJobActivity from three providers. The support and
 * framework fragment injectors go through the DaggerAppCompatActivity injector helpers, and the
 * view-model factory is written straight into the activity's factory field. The constructor and
 * create only store the providers. injectMembers calls get() on each provider every time it runs,
 * so the providers' own scoping decides whether activities share instances.
 */
package xyz.gardelix.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class UserAppliedOnThisJobActivity_MembersInjector implements MembersInjector<UserAppliedOnThisJobActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MyViewModelFactory> factoryProvider;

  public UserAppliedOnThisJobActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static equivalent of the constructor; it keeps the providers and calls none of them.
   */
  public static MembersInjector<UserAppliedOnThisJobActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    return new UserAppliedOnThisJobActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider);
  }

  /**
   * Fields inherited from the base activity are filled first, then this activity's own factory.
   * Each value is fetched at injection time, not when this injector is built.
   */
  @Override
  public void injectMembers(UserAppliedOnThisJobActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so the factory field can be set without an injector instance. The field is assigned
   * directly from this package, so it cannot be private, and a null factory is stored as given.
   */
  public static void injectFactory(UserAppliedOnThisJobActivity instance, MyViewModelFactory factory) {
    instance.factory = factory;
  }
}
