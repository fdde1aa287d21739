/*
 * Builds SearchActivityViewModel instances by taking one AutoDispose and one MainDataSource from
 * the held providers on each get() call and passing them to the constructor through newInstance.
 * The two create overloads differ only in the provider type they accept, and the javax.inject one
 * wraps each argument with Providers.asDaggerProvider first. Nothing is cached here, so whether
 * repeated get() calls share dependencies depends on how the supplied providers are scoped.
 */
package com.torvaren.wallpaper.screen.main.search;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchActivityViewModel_Factory implements Factory<SearchActivityViewModel> {
  private final Provider<AutoDispose> autoDisposeProvider;

  private final Provider<MainDataSource> mainDataSourceProvider;

  public SearchActivityViewModel_Factory(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    this.autoDisposeProvider = autoDisposeProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public SearchActivityViewModel get() {
    // Both providers are queried again on every call, in the same order as the constructor's
    // parameters.
    return newInstance(autoDisposeProvider.get(), mainDataSourceProvider.get());
  }

  public static SearchActivityViewModel_Factory create(
      javax.inject.Provider<AutoDispose> autoDisposeProvider,
      javax.inject.Provider<MainDataSource> mainDataSourceProvider) {
    return new SearchActivityViewModel_Factory(Providers.asDaggerProvider(autoDisposeProvider), Providers.asDaggerProvider(mainDataSourceProvider));
  }

  public static SearchActivityViewModel_Factory create(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    return new SearchActivityViewModel_Factory(autoDisposeProvider, mainDataSourceProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static SearchActivityViewModel newInstance(AutoDispose autoDispose,
      MainDataSource mainDataSource) {
    return new SearchActivityViewModel(autoDispose, mainDataSource);
  }
}
