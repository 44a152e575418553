/*
 * Supplies an IAdminRepository by calling RepositoryModule.getAdminRepository with an Api, an
 * AppPreferenceManager and an AppDatabase, each taken from its provider when get() runs. A null
 * result is caught at once by Preconditions.checkNotNull, which throws with the given message
 * instead of returning null. proxyGetAdminRepository makes the same call and check with values
 * passed in directly.
 */
package xyz.gardelix.ui.jobdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import xyz.gardelix.di.db.AppDatabase;
import xyz.gardelix.network.Api;
import xyz.gardelix.repository.admin.IAdminRepository;
import xyz.gardelix.utils.AppPreferenceManager;

public final class RepositoryModule_GetAdminRepositoryFactory implements Factory<IAdminRepository> {
  /**
   * Module instance whose method does the actual construction; get() calls through it.
   */
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<AppPreferenceManager> prefProvider;

  private final Provider<AppDatabase> dbProvider;

  public RepositoryModule_GetAdminRepositoryFactory(
      RepositoryModule module,
      Provider<Api> apiProvider,
      Provider<AppPreferenceManager> prefProvider,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public IAdminRepository get() {
    // The providers are asked in argument order, api, pref and then db, each time get() runs.
    return Preconditions.checkNotNull(
        module.getAdminRepository(apiProvider.get(), prefProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_GetAdminRepositoryFactory create(
      RepositoryModule module,
      Provider<Api> apiProvider,
      Provider<AppPreferenceManager> prefProvider,
      Provider<AppDatabase> dbProvider) {
    return new RepositoryModule_GetAdminRepositoryFactory(module, apiProvider, prefProvider, dbProvider);
  }

  public static IAdminRepository proxyGetAdminRepository(RepositoryModule instance, Api api, AppPreferenceManager pref, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.getAdminRepository(api, pref, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
