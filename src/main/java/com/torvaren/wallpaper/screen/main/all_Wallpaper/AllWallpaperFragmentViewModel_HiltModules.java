/*
 * Registers AllWallpaperFragmentViewModel with Hilt's view model maps, keyed by its class.
 * KeyModule adds the class to the key set, and BindsModule maps the same key to the instance,
 * exposed as a ViewModel. The instance is built by its factory.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllWallpaperFragmentViewModel_HiltModules {
  private AllWallpaperFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllWallpaperFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; only the key in the key set carries information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllWallpaperFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllWallpaperFragmentViewModel vm);
  }
}
