/*
 * Builds a new AdminViewModel on each get(), taking an IAdminRepository from the provider at that
 * moment; create is the static way to construct the factory.
 */
package xyz.gardelix.ui.jobResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

import xyz.gardelix.repository.admin.IAdminRepository;

public final class AdminViewModel_Factory implements Factory<AdminViewModel> {
  private final Provider<IAdminRepository> adminRepoProvider;

  public AdminViewModel_Factory(Provider<IAdminRepository> adminRepoProvider) {
    this.adminRepoProvider = adminRepoProvider;
  }

  @Override
  public AdminViewModel get() {
    return new AdminViewModel(adminRepoProvider.get());
  }

  public static AdminViewModel_Factory create(Provider<IAdminRepository> adminRepoProvider) {
    return new AdminViewModel_Factory(adminRepoProvider);
  }
}
