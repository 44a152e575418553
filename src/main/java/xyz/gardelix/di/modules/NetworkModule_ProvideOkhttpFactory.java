/*
 * Supplies an OkHttpClient.Builder by passing an HttpLoggingInterceptor, the type the logging
 * factory yields, to NetworkModule.provideOkhttp; it sits between that factory and the Retrofit
 * factory, whose provider expects this builder type.
 */
package xyz.gardelix.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  /**
   * Read in get() on each call, not at construction, so the interceptor is fetched only when a
   * builder is requested.
   */
  private final Provider<HttpLoggingInterceptor> intercepterProvider;

  public NetworkModule_ProvideOkhttpFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor> intercepterProvider) {
    this.module = module;
    this.intercepterProvider = intercepterProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideOkhttp(intercepterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOkhttpFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> intercepterProvider) {
    return new NetworkModule_ProvideOkhttpFactory(module, intercepterProvider);
  }

  /**
   * Bypasses the provider: the caller supplies both the interceptor and the module, with the same
   * null check.
   */
  public static OkHttpClient.Builder proxyProvideOkhttp(
      NetworkModule instance, HttpLoggingInterceptor intercepter) {
    return Preconditions.checkNotNull(
        instance.provideOkhttp(intercepter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
