/*
 * Creates AppPreferenceManager objects from a Context: get asks the provider for a context on
 * every call and builds a fresh manager, while the static newAppPreferenceManager builds one from
 * a context the caller already holds.
 */
package xyz.gardelix.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferenceManager_Factory implements Factory<AppPreferenceManager> {
  private final Provider<Context> contextProvider;

  public AppPreferenceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferenceManager get() {
    return new AppPreferenceManager(contextProvider.get());
  }

  public static AppPreferenceManager_Factory create(Provider<Context> contextProvider) {
    return new AppPreferenceManager_Factory(contextProvider);
  }

  public static AppPreferenceManager newAppPreferenceManager(Context context) {
    return new AppPreferenceManager(context);
  }
}
