package com.torvaren.wallpaper.screen.main.wallpaper4D;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Wallpaper4DFragmentViewModel_HiltModules {
  private Wallpaper4DFragmentViewModel_HiltModules() {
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
    @LazyClassKey(Wallpaper4DFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Wallpaper4DFragmentViewModel vm);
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
    @LazyClassKey(Wallpaper4DFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
