/*
 * Injects a ResumeActivity through the MembersInjector interface. Two dispatching fragment
 * injectors are passed to DaggerAppCompatActivity_MembersInjector, and a MyViewModelFactory is
 * written to the activity's factory field. Providers are stored when the injector is built and
 * read on every injectMembers call rather than cached here.
 */
package xyz.gardelix.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class ResumeActivity_MembersInjector implements MembersInjector<ResumeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MyViewModelFactory> factoryProvider;

  public ResumeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ResumeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    // Same as the constructor, returned as the interface type.
    return new ResumeActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider);
  }

  /**
   * Order is support injector, framework injector, factory. If a provider throws, the remaining
   * fields are not set.
   */
  @Override
  public void injectMembers(ResumeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes only the factory field, and can be called on its own.
   */
  public static void injectFactory(ResumeActivity instance, MyViewModelFactory factory) {
    instance.factory = factory;
  }
}
