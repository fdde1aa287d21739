/*
 * Fills the progressUtils field of a BaseFragmentNew from a ProgressUtils provider. The two create
 * overloads differ only in the Provider type they take, and a javax.inject provider is converted
 * through Providers.asDaggerProvider. injectMembers reads the provider and passes the result to
 * the static injectProgressUtils.
 */
package com.torvaren.wallpaper.base;

import androidx.viewbinding.ViewBinding;

import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseFragmentNew_MembersInjector<BINDING extends ViewBinding> implements MembersInjector<BaseFragmentNew<BINDING>> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public BaseFragmentNew_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static <BINDING extends ViewBinding> MembersInjector<BaseFragmentNew<BINDING>> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new BaseFragmentNew_MembersInjector<BINDING>(progressUtilsProvider);
  }

  public static <BINDING extends ViewBinding> MembersInjector<BaseFragmentNew<BINDING>> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new BaseFragmentNew_MembersInjector<BINDING>(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(BaseFragmentNew<BINDING> instance) {
    injectProgressUtils(instance, progressUtilsProvider.get());
  }

  public static <BINDING extends ViewBinding> void injectProgressUtils(
      BaseFragmentNew<BINDING> instance, ProgressUtils progressUtils) {
    // Assigned directly from this class in the same package, so the field in BaseFragmentNew
    // cannot be private; the BINDING type plays no part here.
    instance.progressUtils = progressUtils;
  }
}
