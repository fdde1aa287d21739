/*
 * Creates AllWallpaperFragment for Dagger. get first builds the fragment with its no-argument
 * constructor. It then injects a ProgressUtils taken from the stored provider through
 * BaseFragmentNew's members injector.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllWallpaperFragment_Factory implements Factory<AllWallpaperFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public AllWallpaperFragment_Factory(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  @Override
  public AllWallpaperFragment get() {
    AllWallpaperFragment instance = newInstance();
    // A fragment from newInstance alone has no ProgressUtils set here, so this injection has to
    // follow construction.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
    return instance;
  }

  public static AllWallpaperFragment_Factory create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new AllWallpaperFragment_Factory(Providers.asDaggerProvider(progressUtilsProvider));
  }

  public static AllWallpaperFragment_Factory create(Provider<ProgressUtils> progressUtilsProvider) {
    return new AllWallpaperFragment_Factory(progressUtilsProvider);
  }

  public static AllWallpaperFragment newInstance() {
    return new AllWallpaperFragment();
  }
}
