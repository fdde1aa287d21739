package com.torvaren.wallpaper.screen.main.wallpaper4D;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Wallpaper4DFragmentViewModel_Factory implements Factory<Wallpaper4DFragmentViewModel> {
  private final Provider<AutoDispose> autoDisposeProvider;

  private final Provider<MainDataSource> mainDataSourceProvider;

  public Wallpaper4DFragmentViewModel_Factory(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    this.autoDisposeProvider = autoDisposeProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public Wallpaper4DFragmentViewModel get() {
    return newInstance(autoDisposeProvider.get(), mainDataSourceProvider.get());
  }

  public static Wallpaper4DFragmentViewModel_Factory create(
      javax.inject.Provider<AutoDispose> autoDisposeProvider,
      javax.inject.Provider<MainDataSource> mainDataSourceProvider) {
    return new Wallpaper4DFragmentViewModel_Factory(Providers.asDaggerProvider(autoDisposeProvider), Providers.asDaggerProvider(mainDataSourceProvider));
  }

  public static Wallpaper4DFragmentViewModel_Factory create(Provider<AutoDispose> autoDisposeProvider,
      Provider<MainDataSource> mainDataSourceProvider) {
    return new Wallpaper4DFragmentViewModel_Factory(autoDisposeProvider, mainDataSourceProvider);
  }

  public static Wallpaper4DFragmentViewModel newInstance(AutoDispose autoDispose,
      MainDataSource mainDataSource) {
    return new Wallpaper4DFragmentViewModel(autoDispose, mainDataSource);
  }
}
