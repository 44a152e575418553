/*
 * Fills the injected fields of a JobResponseActivity: the two fragment injectors it inherits from
 * DaggerAppCompatActivity, and its own MyViewModelFactory field. The constructor or create stores
 * three providers. injectMembers pulls one value from each and writes them in order, base-class
 * fields first. injectFactory is static, so the factory field can also be set without a provider.
 */
package xyz.gardelix.ui.jobResponse;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class JobResponseActivity_MembersInjector implements MembersInjector<JobResponseActivity> {
  /**
   * Injector for support-library fragments hosted by this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for framework android.app.Fragment instances, a type separate from the support one,
   * so it gets its own provider.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<MyViewModelFactory> factoryProvider;

  public JobResponseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JobResponseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyViewModelFactory> factoryProvider) {
    return new JobResponseActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(JobResponseActivity instance) {
    // The inherited fields are set through the base class's own injector helpers, so this class
    // writes only the field the activity declares itself.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each injectMembers call draws new values from the providers; nothing is cached here.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(JobResponseActivity instance, MyViewModelFactory factory) {
    instance.factory = factory;
  }
}
