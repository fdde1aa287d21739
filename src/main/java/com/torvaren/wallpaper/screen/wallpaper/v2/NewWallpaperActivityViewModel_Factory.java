/*
 * Builds NewWallpaperActivityViewModel for injection. It keeps one provider per constructor
 * argument and asks each for a value on every get, so each get returns a new view model.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewWallpaperActivityViewModel_Factory implements Factory<NewWallpaperActivityViewModel> {
  private final Provider<AutoDispose> autoDisposeProvider;

  private final Provider<MainDataSource> mainDataSourceProvider;

  public NewWallpaperActivityViewModel_Factory(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    this.autoDisposeProvider = autoDisposeProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public NewWallpaperActivityViewModel get() {
    // Arguments are fetched in constructor order: AutoDispose first, then MainDataSource.
    return newInstance(autoDisposeProvider.get(), mainDataSourceProvider.get());
  }

  // Overload for javax.inject providers; each is adapted to a dagger.internal.Provider before
  // construction.
  public static NewWallpaperActivityViewModel_Factory create(
      javax.inject.Provider<AutoDispose> autoDisposeProvider,
      javax.inject.Provider<MainDataSource> mainDataSourceProvider) {
    return new NewWallpaperActivityViewModel_Factory(Providers.asDaggerProvider(autoDisposeProvider), Providers.asDaggerProvider(mainDataSourceProvider));
  }

  // Takes dagger providers as they are, with no wrapping.
  public static NewWallpaperActivityViewModel_Factory create(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    return new NewWallpaperActivityViewModel_Factory(autoDisposeProvider, mainDataSourceProvider);
  }

  // Builds the view model from ready values without touching any provider; get delegates here.
  public static NewWallpaperActivityViewModel newInstance(AutoDispose autoDispose,
      MainDataSource mainDataSource) {
    return new NewWallpaperActivityViewModel(autoDispose, mainDataSource);
  }
}
