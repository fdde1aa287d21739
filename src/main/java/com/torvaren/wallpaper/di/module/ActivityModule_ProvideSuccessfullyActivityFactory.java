/*
 * Supplies a SuccessfullyActivity. On each request it takes the Activity from
 * viewMoreActivityProvider, passes it to ActivityModule.provideSuccessfullyActivity and
 * null-checks the result.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSuccessfullyActivityFactory implements Factory<SuccessfullyActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideSuccessfullyActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public SuccessfullyActivity get() {
    // Each call goes back to the provider, because the factory keeps no result of its own. Any
    // sharing of instances must come from that provider.
    return provideSuccessfullyActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideSuccessfullyActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // The javax.inject overload adapts its argument with Providers.asDaggerProvider before
    // construction.
    return new ActivityModule_ProvideSuccessfullyActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideSuccessfullyActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideSuccessfullyActivityFactory(viewMoreActivityProvider);
  }

  public static SuccessfullyActivity provideSuccessfullyActivity(Activity viewMoreActivity) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideSuccessfullyActivity(viewMoreActivity));
  }
}
