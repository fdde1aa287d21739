/*
 * Supplies a Wallpaper4DFragment by reading a Fragment from the held provider and passing it
 * through FragmentModule.provideWallpaper4DFragment. The static provideWallpaper4DFragment lets
 * callers run the same step without a factory object, and get() is only that call plus a fresh
 * provider lookup.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideWallpaper4DFragmentFactory implements Factory<Wallpaper4DFragment> {
  // Source of the Fragment argument; it is asked again on every get(), so this factory keeps no
  // fragment of its own.
  private final Provider<Fragment> wallPaper4DFragmentProvider;

  public FragmentModule_ProvideWallpaper4DFragmentFactory(
      Provider<Fragment> wallPaper4DFragmentProvider) {
    this.wallPaper4DFragmentProvider = wallPaper4DFragmentProvider;
  }

  @Override
  public Wallpaper4DFragment get() {
    return provideWallpaper4DFragment(wallPaper4DFragmentProvider.get());
  }

  public static FragmentModule_ProvideWallpaper4DFragmentFactory create(
      javax.inject.Provider<Fragment> wallPaper4DFragmentProvider) {
    return new FragmentModule_ProvideWallpaper4DFragmentFactory(Providers.asDaggerProvider(wallPaper4DFragmentProvider));
  }

  public static FragmentModule_ProvideWallpaper4DFragmentFactory create(
      Provider<Fragment> wallPaper4DFragmentProvider) {
    return new FragmentModule_ProvideWallpaper4DFragmentFactory(wallPaper4DFragmentProvider);
  }

  public static Wallpaper4DFragment provideWallpaper4DFragment(Fragment wallPaper4DFragment) {
    // A null return from the module method throws here, so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(FragmentModule.provideWallpaper4DFragment(wallPaper4DFragment));
  }
}
