/*
 * Dagger factory returning InAppPurchaseActivity: each get takes the Activity from
 * viewMoreActivityProvider and passes it through ActivityModule's cast and a null check. The
 * create overloads differ only in the provider type they accept.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_ProvideInAppPurchaseActivityFactory implements Factory<InAppPurchaseActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideInAppPurchaseActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public InAppPurchaseActivity get() {
    // Each call re-reads the provider, so the result is whatever Activity the provider yields at
    // that moment.
    return provideInAppPurchaseActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideInAppPurchaseActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideInAppPurchaseActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideInAppPurchaseActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    // Stores the Dagger provider as is; the other overload wraps a javax.inject provider first.
    return new ActivityModule_ProvideInAppPurchaseActivityFactory(viewMoreActivityProvider);
  }

  public static InAppPurchaseActivity provideInAppPurchaseActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideInAppPurchaseActivity(activity));
  }
}
