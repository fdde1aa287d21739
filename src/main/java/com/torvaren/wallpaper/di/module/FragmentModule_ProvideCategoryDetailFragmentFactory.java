/*
 * Supplies a CategoryDetailFragment by taking the Fragment from categoryDetailFragmentProvider and
 * casting it through FragmentModule.provideCategoryDetailFragment. Null results are rejected.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideCategoryDetailFragmentFactory implements Factory<CategoryDetailFragment> {
  private final Provider<Fragment> categoryDetailFragmentProvider;

  public FragmentModule_ProvideCategoryDetailFragmentFactory(
      Provider<Fragment> categoryDetailFragmentProvider) {
    this.categoryDetailFragmentProvider = categoryDetailFragmentProvider;
  }

  @Override
  public CategoryDetailFragment get() {
    // The provider is queried on every call and nothing is stored. If the Fragment it returns is
    // not a CategoryDetailFragment, for example a plain CategoryFragment, the cast throws
    // ClassCastException.
    return provideCategoryDetailFragment(categoryDetailFragmentProvider.get());
  }

  public static FragmentModule_ProvideCategoryDetailFragmentFactory create(
      javax.inject.Provider<Fragment> categoryDetailFragmentProvider) {
    // Wraps a javax.inject.Provider so it can be stored as a Dagger provider; the other overload
    // takes one directly.
    return new FragmentModule_ProvideCategoryDetailFragmentFactory(Providers.asDaggerProvider(categoryDetailFragmentProvider));
  }

  public static FragmentModule_ProvideCategoryDetailFragmentFactory create(
      Provider<Fragment> categoryDetailFragmentProvider) {
    return new FragmentModule_ProvideCategoryDetailFragmentFactory(categoryDetailFragmentProvider);
  }

  public static CategoryDetailFragment provideCategoryDetailFragment(Fragment fragment) {
    // The cast lets null through, so a null Fragment is caught by this check and reported as
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FragmentModule.provideCategoryDetailFragment(fragment));
  }
}
