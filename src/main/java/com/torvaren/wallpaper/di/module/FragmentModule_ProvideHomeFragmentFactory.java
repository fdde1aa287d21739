/*
 * Supplies a HomeFragment by casting the Fragment from homeFragmentProvider through
 * FragmentModule.provideHomeFragment. The cast result is rejected if null.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory whose product is HomeFragment, built through provideHomeFragment. It caches
 * nothing, so each get() casts a freshly fetched Fragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
  private final Provider<Fragment> homeFragmentProvider;

  public FragmentModule_ProvideHomeFragmentFactory(Provider<Fragment> homeFragmentProvider) {
    this.homeFragmentProvider = homeFragmentProvider;
  }

  @Override
  public HomeFragment get() {
    // If the provider returns a Fragment that is not a HomeFragment, for example a
    // CategoryDetailFragment, this call throws ClassCastException.
    return provideHomeFragment(homeFragmentProvider.get());
  }

  public static FragmentModule_ProvideHomeFragmentFactory create(
      javax.inject.Provider<Fragment> homeFragmentProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider so both overloads store
    // the same field type.
    return new FragmentModule_ProvideHomeFragmentFactory(Providers.asDaggerProvider(homeFragmentProvider));
  }

  public static FragmentModule_ProvideHomeFragmentFactory create(
      Provider<Fragment> homeFragmentProvider) {
    return new FragmentModule_ProvideHomeFragmentFactory(homeFragmentProvider);
  }

  public static HomeFragment provideHomeFragment(Fragment fragment) {
    // Callable without a factory instance. A null Fragment survives the cast and then throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FragmentModule.provideHomeFragment(fragment));
  }
}
