package com.torvaren.wallpaper.screen.main.collection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionFragmentViewModel_HiltModules {
  private CollectionFragmentViewModel_HiltModules() {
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
    @LazyClassKey(CollectionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollectionFragmentViewModel vm);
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
    @LazyClassKey(CollectionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
