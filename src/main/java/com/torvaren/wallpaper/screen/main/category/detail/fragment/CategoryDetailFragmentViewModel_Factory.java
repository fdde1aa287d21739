/*
 * Builds CategoryDetailFragmentViewModel instances by pulling an AutoDispose and a MainDataSource
 * from two stored providers and handing them to the constructor. The create overloads accept
 * either javax.inject or Dagger providers. The javax form is wrapped with
 * Providers.asDaggerProvider, so both routes reach the same constructor. newInstance constructs
 * the view model directly from values the caller already holds, bypassing the providers.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryDetailFragmentViewModel_Factory implements Factory<CategoryDetailFragmentViewModel> {
  private final Provider<AutoDispose> autoDisposeProvider;

  private final Provider<MainDataSource> mainDataSourceProvider;

  public CategoryDetailFragmentViewModel_Factory(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    this.autoDisposeProvider = autoDisposeProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public CategoryDetailFragmentViewModel get() {
    // A fresh view model is built on each call, with the providers read in constructor-argument
    // order, AutoDispose first, so its dependencies are whatever those providers return then.
    return newInstance(autoDisposeProvider.get(), mainDataSourceProvider.get());
  }

  public static CategoryDetailFragmentViewModel_Factory create(
      javax.inject.Provider<AutoDispose> autoDisposeProvider,
      javax.inject.Provider<MainDataSource> mainDataSourceProvider) {
    return new CategoryDetailFragmentViewModel_Factory(Providers.asDaggerProvider(autoDisposeProvider), Providers.asDaggerProvider(mainDataSourceProvider));
  }

  public static CategoryDetailFragmentViewModel_Factory create(
      Provider<AutoDispose> autoDisposeProvider, Provider<MainDataSource> mainDataSourceProvider) {
    return new CategoryDetailFragmentViewModel_Factory(autoDisposeProvider, mainDataSourceProvider);
  }

  public static CategoryDetailFragmentViewModel newInstance(AutoDispose autoDispose,
      MainDataSource mainDataSource) {
    return new CategoryDetailFragmentViewModel(autoDispose, mainDataSource);
  }
}
