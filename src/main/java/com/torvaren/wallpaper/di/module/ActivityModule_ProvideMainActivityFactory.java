/*
 * Dagger factory for MainActivity that casts the Activity from mainActivityProvider through
 * ActivityModule on every get and rejects a null result. The static provideMainActivity lets
 * callers run the same cast and check without a factory.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  private final Provider<Activity> mainActivityProvider;

  public ActivityModule_ProvideMainActivityFactory(Provider<Activity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public MainActivity get() {
    // Not cached: the provider is asked again on each call.
    return provideMainActivity(mainActivityProvider.get());
  }

  public static ActivityModule_ProvideMainActivityFactory create(
      javax.inject.Provider<Activity> mainActivityProvider) {
    return new ActivityModule_ProvideMainActivityFactory(Providers.asDaggerProvider(mainActivityProvider));
  }

  public static ActivityModule_ProvideMainActivityFactory create(
      Provider<Activity> mainActivityProvider) {
    return new ActivityModule_ProvideMainActivityFactory(mainActivityProvider);
  }

  public static MainActivity provideMainActivity(Activity activity) {
    // Fails with NullPointerException if the module returns null; ClassCastException comes from
    // the module when the Activity is not a MainActivity.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideMainActivity(activity));
  }
}
