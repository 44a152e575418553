/*
 * Supplies the Api instance by handing a Retrofit to NetworkModule.provideApiInstance: get() pulls
 * the Retrofit from its provider at call time, while proxyProvideApiInstance takes one directly;
 * both reject a null result.
 */
package xyz.gardelix.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import xyz.gardelix.network.Api;

public final class NetworkModule_ProvideApiInstanceFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiInstanceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Throws NullPointerException with this message if the module returns null; each call asks the
    // Retrofit provider again and calls the module again.
    return Preconditions.checkNotNull(
        module.provideApiInstance(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideApiInstanceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiInstanceFactory(module, retrofitProvider);
  }

  public static Api proxyProvideApiInstance(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiInstance(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
