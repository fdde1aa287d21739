package com.torvaren.wallpaper.screen.wallpaper.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewWallpaperActivityViewModel_HiltModules {
  private NewWallpaperActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the Hilt ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewWallpaperActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewWallpaperActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the Hilt ViewModel key set; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewWallpaperActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
