/*
 * Injects a FilteredResultActivity with two dispatching fragment injectors, which go through
 * DaggerAppCompatActivity_MembersInjector, and a MyViewModelFactory, which is stored in the
 * activity's factory field. The three providers arrive through the constructor or create and are
 * queried afresh in every injectMembers call, so repeated injections can receive different
 * instances if the providers create new ones.
 */
package xyz.gardelix.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class FilteredResultActivity_MembersInjector
    implements MembersInjector<FilteredResultActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MyViewModelFactory> factoryProvider;

  public FilteredResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FilteredResultActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    // Thin static wrapper over the constructor that hands back the MembersInjector interface.
    return new FilteredResultActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider);
  }

  /**
   * The support-fragment injector is set first, then the framework one, then factory. A throwing
   * provider stops the sequence where it fails.
   */
  @Override
  public void injectMembers(FilteredResultActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static helper that writes only the factory field, usable without the other two providers.
   */
  public static void injectFactory(FilteredResultActivity instance, MyViewModelFactory factory) {
    instance.factory = factory;
  }
}
