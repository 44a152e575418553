/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideLogingIntercepter, which takes no
 * arguments, so this factory needs only the module and holds no providers.
 */
package xyz.gardelix.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLogingIntercepterFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLogingIntercepterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLogingIntercepter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLogingIntercepterFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLogingIntercepterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in rather than the stored one.
   */
  public static HttpLoggingInterceptor proxyProvideLogingIntercepter(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogingIntercepter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
