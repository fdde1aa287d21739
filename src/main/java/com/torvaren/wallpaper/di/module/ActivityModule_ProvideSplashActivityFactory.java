/*
 * Supplies a SplashActivity by handing the Activity from viewMoreActivityProvider to
 * ActivityModule.provideSplashActivity on each request. The result is checked for null.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.splash.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSplashActivityFactory implements Factory<SplashActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideSplashActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public SplashActivity get() {
    // No product is cached, so each call fetches the Activity again through the provider.
    return provideSplashActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideSplashActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider; the other overload passes a
    // Dagger provider straight to the constructor.
    return new ActivityModule_ProvideSplashActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideSplashActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideSplashActivityFactory(viewMoreActivityProvider);
  }

  public static SplashActivity provideSplashActivity(Activity viewMoreActivity) {
    // This method is static, so it can be called without a factory. It throws NullPointerException
    // when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideSplashActivity(viewMoreActivity));
  }
}
