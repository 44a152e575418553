/*
 * Builds the Retrofit instance by handing an OkHttpClient.Builder to
 * NetworkModule.provideRetrofit; its output is what the Api factory's Retrofit provider expects,
 * completing the chain interceptor, client builder, Retrofit, Api.
 */
package xyz.gardelix.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // This factory keeps no instance of its own: every get() asks the provider for a builder and
    // calls provideRetrofit again; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpBuilderProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance, OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
