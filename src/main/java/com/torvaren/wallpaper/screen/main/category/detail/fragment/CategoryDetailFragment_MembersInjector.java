/*
 * Sets the ProgressUtils member on a CategoryDetailFragment that already exists by delegating to
 * BaseFragmentNew's injector. This mirrors the step CategoryDetailFragment_Factory.get() takes
 * after construction. The two create overloads accept Dagger or javax.inject providers and adapt
 * the latter with Providers.asDaggerProvider.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryDetailFragment_MembersInjector implements MembersInjector<CategoryDetailFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public CategoryDetailFragment_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static MembersInjector<CategoryDetailFragment> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryDetailFragment_MembersInjector(progressUtilsProvider);
  }

  public static MembersInjector<CategoryDetailFragment> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryDetailFragment_MembersInjector(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(CategoryDetailFragment instance) {
    // The provider is queried on every call, so injecting the same fragment again calls the
    // provider again and may replace the value.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
  }
}
