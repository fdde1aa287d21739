/*
 * Creates CategoryFragment instances by calling its no-argument constructor and then filling the
 * ProgressUtils member inherited from BaseFragmentNew. The create overloads take either provider
 * type, wrapping the javax.inject one. newInstance alone returns a fragment with nothing injected,
 * so callers that use it must inject members themselves.
 */
package com.torvaren.wallpaper.screen.main.category;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryFragment_Factory implements Factory<CategoryFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public CategoryFragment_Factory(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  @Override
  public CategoryFragment get() {
    CategoryFragment instance = newInstance();
    // Injection runs only after construction, so the fragment's constructor cannot rely on
    // progressUtils being set.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
    return instance;
  }

  public static CategoryFragment_Factory create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryFragment_Factory(Providers.asDaggerProvider(progressUtilsProvider));
  }

  public static CategoryFragment_Factory create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryFragment_Factory(progressUtilsProvider);
  }

  public static CategoryFragment newInstance() {
    return new CategoryFragment();
  }
}
