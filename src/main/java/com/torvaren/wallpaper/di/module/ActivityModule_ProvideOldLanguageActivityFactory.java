/*
 * Supplies a LanguageActivity to the graph by passing the Activity from viewMoreActivityProvider
 * to ActivityModule.provideOldLanguageActivity on every request. The result is checked for null.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.language.LanguageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideOldLanguageActivityFactory implements Factory<LanguageActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideOldLanguageActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public LanguageActivity get() {
    // The Activity is fetched on each get(), so this factory keeps nothing between calls and adds
    // no scope of its own.
    return provideOldLanguageActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideOldLanguageActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // The javax.inject overload adapts its argument with Providers.asDaggerProvider; the other
    // overload stores the Dagger provider unchanged.
    return new ActivityModule_ProvideOldLanguageActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideOldLanguageActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideOldLanguageActivityFactory(viewMoreActivityProvider);
  }

  public static LanguageActivity provideOldLanguageActivity(Activity viewMoreActivity) {
    // This method is static, so callers can use it without a factory. It throws
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideOldLanguageActivity(viewMoreActivity));
  }
}
