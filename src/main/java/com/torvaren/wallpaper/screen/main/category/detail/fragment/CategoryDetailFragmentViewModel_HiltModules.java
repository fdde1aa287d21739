package com.torvaren.wallpaper.screen.main.category.detail.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This class should only be referenced by generated code! This class contains metadata that tells
 * Hilt how to construct an instance of {@link CategoryDetailFragmentViewModel}.
 */
public final class CategoryDetailFragmentViewModel_HiltModules {
  private CategoryDetailFragmentViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the ViewModel map, keyed by its class, so it can be looked up
   * through that map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategoryDetailFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategoryDetailFragmentViewModel vm);
  }

  /**
   * Adds the constant true under the same class key, marking this class in a second map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategoryDetailFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
