/*
 * Supplies a ViewMoreActivity by passing the Activity from viewMoreActivityProvider to
 * ActivityModule.provideViewMoreActivity each time it is requested. The result must be non-null.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.viewmoreActivity.ViewMoreActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideViewMoreActivityFactory implements Factory<ViewMoreActivity> {
  private final Provider<Activity> viewMoreActivityProvider;

  public ActivityModule_ProvideViewMoreActivityFactory(
      Provider<Activity> viewMoreActivityProvider) {
    this.viewMoreActivityProvider = viewMoreActivityProvider;
  }

  @Override
  public ViewMoreActivity get() {
    // Nothing is stored after the call, so every get() fetches the Activity afresh from the
    // provider.
    return provideViewMoreActivity(viewMoreActivityProvider.get());
  }

  public static ActivityModule_ProvideViewMoreActivityFactory create(
      javax.inject.Provider<Activity> viewMoreActivityProvider) {
    // Adapts a javax.inject.Provider to the Dagger provider type; the other overload accepts one
    // as is.
    return new ActivityModule_ProvideViewMoreActivityFactory(Providers.asDaggerProvider(viewMoreActivityProvider));
  }

  public static ActivityModule_ProvideViewMoreActivityFactory create(
      Provider<Activity> viewMoreActivityProvider) {
    return new ActivityModule_ProvideViewMoreActivityFactory(viewMoreActivityProvider);
  }

  public static ViewMoreActivity provideViewMoreActivity(Activity viewMoreActivity) {
    // This static method can be used without a factory and throws NullPointerException on a null
    // module result.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideViewMoreActivity(viewMoreActivity));
  }
}
