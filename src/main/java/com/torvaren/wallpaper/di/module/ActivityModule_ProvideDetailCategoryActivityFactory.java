/*
 * Dagger factory for DetailCategoryActivity: each get asks the stored Activity provider for an
 * instance, passes it through ActivityModule's downcast and rejects a null result. The two create
 * overloads yield the same factory, one adapting a javax.inject provider first.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_ProvideDetailCategoryActivityFactory implements Factory<DetailCategoryActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideDetailCategoryActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public DetailCategoryActivity get() {
    // Nothing is cached, so every get repeats the provider call and the cast.
    return provideDetailCategoryActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideDetailCategoryActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideDetailCategoryActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideDetailCategoryActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideDetailCategoryActivityFactory(viewMoreActivityProvider);
  }

  public static DetailCategoryActivity provideDetailCategoryActivity(Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideDetailCategoryActivity(activity));
  }
}
