/*
 * Supplies a SearchActivity by passing the Activity from searchActivityProvider to
 * ActivityModule.provideSearchActivity on each request. The result must not be null.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.search.SearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSearchActivityFactory implements Factory<SearchActivity> {
  private final Provider<Activity> searchActivityProvider;

  public ActivityModule_ProvideSearchActivityFactory(Provider<Activity> searchActivityProvider) {
    this.searchActivityProvider = searchActivityProvider;
  }

  @Override
  public SearchActivity get() {
    // The Activity is fetched anew on every get(), since the factory stores only the provider and
    // never the product.
    return provideSearchActivity(searchActivityProvider.get());
  }

  public static ActivityModule_ProvideSearchActivityFactory create(
      javax.inject.Provider<Activity> searchActivityProvider) {
    // The javax.inject variant wraps its argument with Providers.asDaggerProvider; the overload
    // below takes a Dagger provider directly.
    return new ActivityModule_ProvideSearchActivityFactory(Providers.asDaggerProvider(searchActivityProvider));
  }

  public static ActivityModule_ProvideSearchActivityFactory create(
      Provider<Activity> searchActivityProvider) {
    return new ActivityModule_ProvideSearchActivityFactory(searchActivityProvider);
  }

  public static SearchActivity provideSearchActivity(Activity searchActivity) {
    // This static entry point can be called without a factory. A null return from the module
    // method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideSearchActivity(searchActivity));
  }
}
