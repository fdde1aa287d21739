/*
 * Fills the ProgressUtils member of an already constructed CategoryFragment by delegating to
 * BaseFragmentNew's injector. This is the same step CategoryFragment_Factory.get() performs after
 * its own construction. The two create overloads accept Dagger or javax.inject providers and adapt
 * the latter through Providers.asDaggerProvider.
 */
package com.torvaren.wallpaper.screen.main.category;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public CategoryFragment_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryFragment_MembersInjector(progressUtilsProvider);
  }

  public static MembersInjector<CategoryFragment> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new CategoryFragment_MembersInjector(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice calls the provider
    // twice and may assign a different value.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
  }
}
