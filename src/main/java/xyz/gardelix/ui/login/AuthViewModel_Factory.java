/*
 * Supplies AuthViewModel instances for injection: each get call takes a user repository from the
 * held provider and builds a new view model with it, so no instance is reused.
 */
package xyz.gardelix.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import xyz.gardelix.ui.jobdetails.IUserRepository;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<IUserRepository> repoProvider;

  public AuthViewModel_Factory(Provider<IUserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AuthViewModel get() {
    return new AuthViewModel(repoProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<IUserRepository> repoProvider) {
    return new AuthViewModel_Factory(repoProvider);
  }
}
