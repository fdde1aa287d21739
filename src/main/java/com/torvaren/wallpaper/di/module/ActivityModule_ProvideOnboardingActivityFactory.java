/*
 * Supplies an OnboardingActivity by taking an Activity from viewMoreActivityProvider and handing
 * it to ActivityModule.provideOnboardingActivity. A null result is rejected.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideOnboardingActivityFactory implements Factory<OnboardingActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideOnboardingActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public OnboardingActivity get() {
    // The provider is queried on every call, and the factory keeps no result, so repeated calls
    // may return different objects.
    return provideOnboardingActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideOnboardingActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // Adapts a javax.inject.Provider to the Dagger provider type before storing it. The sibling
    // overload skips this step.
    return new ActivityModule_ProvideOnboardingActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideOnboardingActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideOnboardingActivityFactory(viewMoreActivityProvider);
  }

  public static OnboardingActivity provideOnboardingActivity(Activity viewMoreActivity) {
    // Works without a factory instance. A null result from the module method becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideOnboardingActivity(viewMoreActivity));
  }
}
