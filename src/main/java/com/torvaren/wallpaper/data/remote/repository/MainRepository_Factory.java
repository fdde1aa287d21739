/*
 * Dagger factory that builds a new MainRepository on each get() call, taking the ApiService from
 * the stored provider every time. It does not cache the repository itself.
 */
package com.torvaren.wallpaper.data.remote.repository;

import com.torvaren.wallpaper.data.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public MainRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Wraps a javax.inject provider in Dagger's Provider type before building the factory.
   */
  public static MainRepository_Factory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    return new MainRepository_Factory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static MainRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new MainRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository directly, for callers that already hold an ApiService.
   */
  public static MainRepository newInstance(ApiService apiService) {
    return new MainRepository(apiService);
  }
}
