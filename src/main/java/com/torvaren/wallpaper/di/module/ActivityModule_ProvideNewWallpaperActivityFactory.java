/*
 * Supplies a NewWallpaperActivity to the Dagger graph. It fetches an Activity from the injected
 * provider, passes it to ActivityModule.provideNewWallpaperActivity and null-checks the result. No
 * instance is kept between calls.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideNewWallpaperActivityFactory implements Factory<NewWallpaperActivity> {
  private final Provider<Activity> wallpaperActivityProvider;

  public ActivityModule_ProvideNewWallpaperActivityFactory(
      Provider<Activity> wallpaperActivityProvider) {
    this.wallpaperActivityProvider = wallpaperActivityProvider;
  }

  @Override
  public NewWallpaperActivity get() {
    // Each call asks the provider again, so any scoping of the Activity comes from that provider
    // and not from this factory.
    return provideNewWallpaperActivity(wallpaperActivityProvider.get());
  }

  public static ActivityModule_ProvideNewWallpaperActivityFactory create(
      javax.inject.Provider<Activity> wallpaperActivityProvider) {
    // Wraps the javax.inject.Provider so it can be stored as a dagger.internal.Provider.
    return new ActivityModule_ProvideNewWallpaperActivityFactory(Providers.asDaggerProvider(wallpaperActivityProvider));
  }

  public static ActivityModule_ProvideNewWallpaperActivityFactory create(
      Provider<Activity> wallpaperActivityProvider) {
    return new ActivityModule_ProvideNewWallpaperActivityFactory(wallpaperActivityProvider);
  }

  public static NewWallpaperActivity provideNewWallpaperActivity(Activity wallpaperActivity) {
    // A null result from the module method throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideNewWallpaperActivity(wallpaperActivity));
  }
}
