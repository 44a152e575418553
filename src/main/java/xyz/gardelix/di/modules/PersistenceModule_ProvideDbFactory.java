/*
 * Supplies AppDatabase by passing a Context to PersistenceModule.provideDb; get() resolves the
 * Context from its provider at call time, and proxyProvideDb takes a Context directly.
 */
package xyz.gardelix.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import xyz.gardelix.di.db.AppDatabase;

public final class PersistenceModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDbFactory(
      PersistenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The factory itself holds no database: each get() calls provideDb again, and a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same module and Context provider.
   */
  public static PersistenceModule_ProvideDbFactory create(
      PersistenceModule module, Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDbFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvideDb(PersistenceModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDb(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
