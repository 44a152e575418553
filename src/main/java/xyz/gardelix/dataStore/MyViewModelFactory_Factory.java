/*
 * Builds a new MyViewModelFactory on each get(). It reads the map of ViewModel classes to their
 * providers from viewModelsProvider at that moment, not at construction.
 */
package xyz.gardelix.dataStore;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MyViewModelFactory_Factory implements Factory<MyViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public MyViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public MyViewModelFactory get() {
    return new MyViewModelFactory(viewModelsProvider.get());
  }

  /**
   * Static shortcut for the constructor; nothing is resolved until get().
   */
  public static MyViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new MyViewModelFactory_Factory(viewModelsProvider);
  }
}
