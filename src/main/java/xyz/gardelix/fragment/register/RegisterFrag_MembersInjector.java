/*
 * Fills the factory field of a RegisterFrag. create wraps a Provider, and each injectMembers call
 * takes a MyViewModelFactory from it and passes it to injectFactory, which assigns the fragment's
 * field.
 */
package xyz.gardelix.fragment.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import xyz.gardelix.dataStore.MyViewModelFactory;

public final class RegisterFrag_MembersInjector implements MembersInjector<RegisterFrag> {
  private final Provider<MyViewModelFactory> factoryProvider;

  public RegisterFrag_MembersInjector(Provider<MyViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RegisterFrag> create(
      Provider<MyViewModelFactory> factoryProvider) {
    return new RegisterFrag_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(RegisterFrag instance) {
    // The provider is asked again on every injection, so whether fragments share one factory
    // depends on how that provider is scoped.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(RegisterFrag instance, MyViewModelFactory factory) {
    instance.factory = factory;
  }
}
