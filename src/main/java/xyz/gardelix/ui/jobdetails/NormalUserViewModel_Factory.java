/*
 * Creates a NormalUserViewModel on every get(), passing an IUserRepository drawn from the provider
 * at that moment; create wraps a provider in a new factory.
 */
package xyz.gardelix.ui.jobdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalUserViewModel_Factory implements Factory<NormalUserViewModel> {
  private final Provider<IUserRepository> repoProvider;

  public NormalUserViewModel_Factory(Provider<IUserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NormalUserViewModel get() {
    return new NormalUserViewModel(repoProvider.get());
  }

  public static NormalUserViewModel_Factory create(Provider<IUserRepository> repoProvider) {
    return new NormalUserViewModel_Factory(repoProvider);
  }
}
