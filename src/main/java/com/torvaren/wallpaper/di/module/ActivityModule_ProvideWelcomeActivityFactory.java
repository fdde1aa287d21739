/*
 * Supplies a WelcomeActivity by taking the Activity from viewMoreActivityProvider and passing it
 * to ActivityModule.provideWelcomeActivity, then null-checking the result.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.welcome.WelcomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideWelcomeActivityFactory implements Factory<WelcomeActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideWelcomeActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public WelcomeActivity get() {
    // The provider is asked on every call because the factory holds no product, so scoping is up
    // to that provider.
    return provideWelcomeActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideWelcomeActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider; the overload below stores a
    // Dagger provider unchanged.
    return new ActivityModule_ProvideWelcomeActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideWelcomeActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideWelcomeActivityFactory(viewMoreActivityProvider);
  }

  public static WelcomeActivity provideWelcomeActivity(Activity viewMoreActivity) {
    // Callable without a factory. A null return from the module method throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideWelcomeActivity(viewMoreActivity));
  }
}
