/*
 * Creates CategoryDetailFragment instances by calling the no-argument constructor and then setting
 * the ProgressUtils member inherited from BaseFragmentNew. The two create overloads take a Dagger
 * or a javax.inject provider, wrapping the latter. newInstance by itself returns a fragment with
 * no members injected, so anything using it directly must run member injection afterwards.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryDetailFragment_Factory implements Factory<CategoryDetailFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public CategoryDetailFragment_Factory(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  @Override
  public CategoryDetailFragment get() {
    CategoryDetailFragment instance = newInstance();
    // This runs only after the constructor returns, so CategoryDetailFragment's constructor must
    // not depend on progressUtils already being set.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
    return instance;
  }

  public static CategoryDetailFragment_Factory create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryDetailFragment_Factory(Providers.asDaggerProvider(progressUtilsProvider));
  }

  public static CategoryDetailFragment_Factory create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryDetailFragment_Factory(progressUtilsProvider);
  }

  public static CategoryDetailFragment newInstance() {
    return new CategoryDetailFragment();
  }
}
