/*
 * Supplies LanguageActivityViewModel to Dagger through one shared factory. The view model needs no
 * dependencies, so get builds a new instance on every call.
 */
package com.torvaren.wallpaper.screen.language;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageActivityViewModel_Factory implements Factory<LanguageActivityViewModel> {
  @Override
  public LanguageActivityViewModel get() {
    return newInstance();
  }

  public static LanguageActivityViewModel_Factory create() {
    // The holder class is initialized only on first access, so the single factory instance is
    // created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static LanguageActivityViewModel newInstance() {
    return new LanguageActivityViewModel();
  }

  private static final class InstanceHolder {
    static final LanguageActivityViewModel_Factory INSTANCE = new LanguageActivityViewModel_Factory();
  }
}
