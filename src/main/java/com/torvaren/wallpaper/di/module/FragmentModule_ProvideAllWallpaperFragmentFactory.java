/*
 * Supplies an AllWallpaperFragment by fetching the bound Fragment and casting it through
 * FragmentModule.provideAllWallpaperFragment. The result must be non-null, and a Fragment of
 * another class fails the cast.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideAllWallpaperFragmentFactory implements Factory<AllWallpaperFragment> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideAllWallpaperFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AllWallpaperFragment get() {
    // Calls fragmentProvider again on each request. If that provider returns, say, a HomeFragment,
    // this get() throws ClassCastException.
    return provideAllWallpaperFragment(fragmentProvider.get());
  }

  public static FragmentModule_ProvideAllWallpaperFragmentFactory create(
      javax.inject.Provider<Fragment> fragmentProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider.
    return new FragmentModule_ProvideAllWallpaperFragmentFactory(Providers.asDaggerProvider(fragmentProvider));
  }

  public static FragmentModule_ProvideAllWallpaperFragmentFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideAllWallpaperFragmentFactory(fragmentProvider);
  }

  public static AllWallpaperFragment provideAllWallpaperFragment(Fragment fragment) {
    // A null Fragment passes the cast as null and then throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FragmentModule.provideAllWallpaperFragment(fragment));
  }
}
