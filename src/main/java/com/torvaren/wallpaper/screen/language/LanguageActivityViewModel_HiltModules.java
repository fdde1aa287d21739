/*
 * Registers LanguageActivityViewModel with Hilt's view model maps, keyed by its class. KeyModule
 * adds the class to the key set, and BindsModule maps the same key to the instance, exposed as a
 * ViewModel. The view model is supplied by its own factory.
 */
package com.torvaren.wallpaper.screen.language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageActivityViewModel_HiltModules {
  private LanguageActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageActivityViewModel.class)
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
    @LazyClassKey(LanguageActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LanguageActivityViewModel vm);
  }
}
