/*
 * Fills the injectable fields of a DashboardActivity2 through Dagger's MembersInjector contract.
 * The three providers are fixed at construction or by create. Each injectMembers call asks every
 * provider for a value at that moment, so whether instances are shared between injections depends
 * on the providers. The two fragment injectors are set through
 * DaggerAppCompatActivity_MembersInjector, and the view-model factory is written straight to the
 * activity's viewModelFactory field.
 */
package xyz.gardelix.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class DashboardActivity2_MembersInjector implements MembersInjector<DashboardActivity2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;
  private final Provider<MyViewModelFactory> viewModelFactoryProvider;

  public DashboardActivity2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Gives the same result as the constructor, but callers receive the MembersInjector interface
   * type.
   */
  public static MembersInjector<DashboardActivity2> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> viewModelFactoryProvider) {
    return new DashboardActivity2_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Fields are set in the order support-fragment injector, framework-fragment injector, then
   * view-model factory. If a provider's get throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(DashboardActivity2 instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it can set viewModelFactory alone without building an injector. The field must be
   * visible from this package for the assignment to compile.
   */
  public static void injectViewModelFactory(
      DashboardActivity2 instance, MyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
