/*
 * Supplies an IUserRepository by calling RepositoryModule.getrepository with an Api, an
 * AppPreferenceManager and an AppDatabase, each taken from its provider whenever get() runs.
 * Preconditions.checkNotNull turns a null result into an immediate failure with the given message.
 * proxyGetrepository repeats the call and check for callers that already hold the three values.
 */
package xyz.gardelix.ui.jobdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import xyz.gardelix.di.db.AppDatabase;
import xyz.gardelix.network.Api;
import xyz.gardelix.utils.AppPreferenceManager;

public final class RepositoryModule_GetrepositoryFactory implements Factory<IUserRepository> {
  /**
   * Module whose getrepository method builds the repository; this factory only gathers its
   * arguments.
   */
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<AppPreferenceManager> prefProvider;

  private final Provider<AppDatabase> dbProvider;

  public RepositoryModule_GetrepositoryFactory(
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
  public IUserRepository get() {
    // No instance is kept, so every get() builds whatever getrepository returns afresh.
    return Preconditions.checkNotNull(
        module.getrepository(apiProvider.get(), prefProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_GetrepositoryFactory create(
      RepositoryModule module,
      Provider<Api> apiProvider,
      Provider<AppPreferenceManager> prefProvider,
      Provider<AppDatabase> dbProvider) {
    return new RepositoryModule_GetrepositoryFactory(module, apiProvider, prefProvider, dbProvider);
  }

  public static IUserRepository proxyGetrepository(RepositoryModule instance, Api api, AppPreferenceManager pref, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.getrepository(api, pref, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
