/*
 * Supplies EditSetWallpaperActivity to Dagger: get pulls the Activity from
 * viewMoreActivityProvider, casts it via ActivityModule and rejects null. Either create overload
 * returns the same factory, the javax.inject one after adapting its provider.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.edit.EditSetWallpaperActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_ProvideEditSetWallpaperActivityFactory implements Factory<EditSetWallpaperActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideEditSetWallpaperActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public EditSetWallpaperActivity get() {
    // Runs on every call, fetching the Activity afresh; the cast fails if that Activity is another
    // screen.
    return provideEditSetWallpaperActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideEditSetWallpaperActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideEditSetWallpaperActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideEditSetWallpaperActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideEditSetWallpaperActivityFactory(viewMoreActivityProvider);
  }

  public static EditSetWallpaperActivity provideEditSetWallpaperActivity(Activity activity) {
    // The module result is checked for null before being returned, so a null Activity ends in a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideEditSetWallpaperActivity(activity));
  }
}
