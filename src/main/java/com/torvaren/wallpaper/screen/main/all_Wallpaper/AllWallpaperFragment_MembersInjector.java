/*
 * Injects a ProgressUtils into an AllWallpaperFragment that has already been constructed. It
 * delegates to BaseFragmentNew_MembersInjector, the same path the fragment factory uses after
 * construction.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllWallpaperFragment_MembersInjector implements MembersInjector<AllWallpaperFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public AllWallpaperFragment_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static MembersInjector<AllWallpaperFragment> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new AllWallpaperFragment_MembersInjector(progressUtilsProvider);
  }

  public static MembersInjector<AllWallpaperFragment> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type, so both create overloads give
    // equivalent injectors.
    return new AllWallpaperFragment_MembersInjector(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(AllWallpaperFragment instance) {
    // A value is requested from the provider on every injectMembers call, so repeated injection
    // can supply a different ProgressUtils unless the provider is scoped.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
  }
}
