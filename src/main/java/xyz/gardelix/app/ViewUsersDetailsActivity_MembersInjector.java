/*
 * Fills a ViewUsersDetailsActivity with its two fragment-dispatching injectors and its
 * MyViewModelFactory, each taken from a provider held since construction. The inherited injector
 * fields are set through the DaggerAppCompatActivity injector helpers. The factory is assigned
 * straight to the activity's field. Nothing is fetched from the providers until injectMembers
 * runs, and every call fetches again.
 */
package xyz.gardelix.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class ViewUsersDetailsActivity_MembersInjector implements MembersInjector<ViewUsersDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MyViewModelFactory> factoryProvider;

  public ViewUsersDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as the constructor; the providers are kept and none is called yet.
   */
  public static MembersInjector<ViewUsersDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    return new ViewUsersDetailsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider);
  }

  /**
   * Base-class fields come before the subclass's factory field. Each call gets fresh values from
   * the providers.
   */
  @Override
  public void injectMembers(ViewUsersDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct write to a package-visible field; no check is made, so null is stored as is.
   */
  public static void injectFactory(ViewUsersDetailsActivity instance, MyViewModelFactory factory) {
    instance.factory = factory;
  }
}
