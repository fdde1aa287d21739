/*
 * Builds AllWallpaperFragmentViewModel for Dagger from two stored providers, one for AutoDispose
 * and one for MainDataSource. Each get call asks both providers for a value and passes the values
 * to the constructor. Whether the view models share those objects therefore depends on how the
 * providers are scoped.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllWallpaperFragmentViewModel_Factory implements Factory<AllWallpaperFragmentViewModel> {
  private final Provider<AutoDispose> autoDisposeProvider;

  private final Provider<MainDataSource> mainDataSourceProvider;

  public AllWallpaperFragmentViewModel_Factory(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    this.autoDisposeProvider = autoDisposeProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public AllWallpaperFragmentViewModel get() {
    // The providers are read in constructor-argument order, AutoDispose first and then
    // MainDataSource.
    return newInstance(autoDisposeProvider.get(), mainDataSourceProvider.get());
  }

  // This overload accepts javax.inject providers and adapts each one to Dagger's Provider type, so
  // both overloads fill the same fields.
  public static AllWallpaperFragmentViewModel_Factory create(
      javax.inject.Provider<AutoDispose> autoDisposeProvider,
      javax.inject.Provider<MainDataSource> mainDataSourceProvider) {
    return new AllWallpaperFragmentViewModel_Factory(Providers.asDaggerProvider(autoDisposeProvider), Providers.asDaggerProvider(mainDataSourceProvider));
  }

  public static AllWallpaperFragmentViewModel_Factory create(
      Provider<AutoDispose> autoDisposeProvider, Provider<MainDataSource> mainDataSourceProvider) {
    return new AllWallpaperFragmentViewModel_Factory(autoDisposeProvider, mainDataSourceProvider);
  }

  // Lets a caller that already holds both dependencies build the view model without a factory
  // instance.
  public static AllWallpaperFragmentViewModel newInstance(AutoDispose autoDispose,
      MainDataSource mainDataSource) {
    return new AllWallpaperFragmentViewModel(autoDispose, mainDataSource);
  }
}
