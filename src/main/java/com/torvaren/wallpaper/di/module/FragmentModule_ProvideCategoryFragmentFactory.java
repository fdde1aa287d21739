/*
 * Supplies a CategoryFragment by casting the Fragment from categoryFragmentProvider through
 * FragmentModule.provideCategoryFragment and null-checking the result.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.category.CategoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideCategoryFragmentFactory implements Factory<CategoryFragment> {
  private final Provider<Fragment> categoryFragmentProvider;

  public FragmentModule_ProvideCategoryFragmentFactory(Provider<Fragment> categoryFragmentProvider) {
    this.categoryFragmentProvider = categoryFragmentProvider;
  }

  @Override
  public CategoryFragment get() {
    // Each call fetches the Fragment again. A Fragment of any other class, such as a
    // CollectionFragment, makes this throw ClassCastException.
    return provideCategoryFragment(categoryFragmentProvider.get());
  }

  public static FragmentModule_ProvideCategoryFragmentFactory create(
      javax.inject.Provider<Fragment> categoryFragmentProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider before storing it.
    return new FragmentModule_ProvideCategoryFragmentFactory(Providers.asDaggerProvider(categoryFragmentProvider));
  }

  public static FragmentModule_ProvideCategoryFragmentFactory create(
      Provider<Fragment> categoryFragmentProvider) {
    return new FragmentModule_ProvideCategoryFragmentFactory(categoryFragmentProvider);
  }

  public static CategoryFragment provideCategoryFragment(Fragment fragment) {
    // Static, so it can be used without a factory. A null Fragment survives the cast and then
    // throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FragmentModule.provideCategoryFragment(fragment));
  }
}
