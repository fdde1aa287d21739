/*
 * Builds CategoryFragmentViewModel instances by pulling an AutoDispose and a MainDataSource from
 * two stored providers and passing them to the constructor. The two create overloads accept either
 * javax.inject or Dagger providers. The javax form is adapted through Providers.asDaggerProvider,
 * so both routes end in the same constructor. newInstance lets callers build the view model
 * directly from values they already hold, with no providers involved.
 */
package com.torvaren.wallpaper.screen.main.category;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryFragmentViewModel_Factory implements Factory<CategoryFragmentViewModel> {
  private final Provider<AutoDispose> autoDisposeProvider;

  private final Provider<MainDataSource> mainDataSourceProvider;

  public CategoryFragmentViewModel_Factory(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    this.autoDisposeProvider = autoDisposeProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public CategoryFragmentViewModel get() {
    // Each call builds a new view model, reading the providers in constructor-argument order with
    // AutoDispose first, so the arguments are whatever the providers return at that moment.
    return newInstance(autoDisposeProvider.get(), mainDataSourceProvider.get());
  }

  public static CategoryFragmentViewModel_Factory create(
      javax.inject.Provider<AutoDispose> autoDisposeProvider,
      javax.inject.Provider<MainDataSource> mainDataSourceProvider) {
    return new CategoryFragmentViewModel_Factory(Providers.asDaggerProvider(autoDisposeProvider), Providers.asDaggerProvider(mainDataSourceProvider));
  }

  public static CategoryFragmentViewModel_Factory create(
      Provider<AutoDispose> autoDisposeProvider, Provider<MainDataSource> mainDataSourceProvider) {
    return new CategoryFragmentViewModel_Factory(autoDisposeProvider, mainDataSourceProvider);
  }

  public static CategoryFragmentViewModel newInstance(AutoDispose autoDispose,
      MainDataSource mainDataSource) {
    return new CategoryFragmentViewModel(autoDispose, mainDataSource);
  }
}
