/*
 * Produces DetailCategorySuccessfullyActivity for Dagger by fetching the Activity from
 * viewMoreActivityProvider on each get, downcasting it through ActivityModule and refusing null.
 * Static helpers let the component call the provision directly or build the factory from either
 * provider type.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_ProvideDetailCategorySuccessfullyActivityFactory implements Factory<DetailCategorySuccessfullyActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideDetailCategorySuccessfullyActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public DetailCategorySuccessfullyActivity get() {
    // No caching: each call fetches the Activity again and repeats the cast, which throws
    // ClassCastException for any other screen.
    return provideDetailCategorySuccessfullyActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideDetailCategorySuccessfullyActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // asDaggerProvider wraps the javax.inject provider so the field can hold the Dagger provider
    // type.
    return new ActivityModule_ProvideDetailCategorySuccessfullyActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideDetailCategorySuccessfullyActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideDetailCategorySuccessfullyActivityFactory(viewMoreActivityProvider);
  }

  public static DetailCategorySuccessfullyActivity provideDetailCategorySuccessfullyActivity(
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideDetailCategorySuccessfullyActivity(activity));
  }
}
