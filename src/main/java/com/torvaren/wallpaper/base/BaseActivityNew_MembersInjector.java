/*
 * Supplies the progressUtils field of a BaseActivityNew from a ProgressUtils provider. Either
 * create overload builds the injector, and the javax.inject overload first wraps its provider with
 * Providers.asDaggerProvider. injectMembers then fetches a value and hands it to the static
 * injectProgressUtils, which does the assignment.
 */
package com.torvaren.wallpaper.base;

import androidx.viewbinding.ViewBinding;

import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseActivityNew_MembersInjector<BINDING extends ViewBinding> implements MembersInjector<BaseActivityNew<BINDING>> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public BaseActivityNew_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static <BINDING extends ViewBinding> MembersInjector<BaseActivityNew<BINDING>> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new BaseActivityNew_MembersInjector<BINDING>(progressUtilsProvider);
  }

  public static <BINDING extends ViewBinding> MembersInjector<BaseActivityNew<BINDING>> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new BaseActivityNew_MembersInjector<BINDING>(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(BaseActivityNew<BINDING> instance) {
    // The provider is asked again on every injection, so whether activities share one
    // ProgressUtils depends on how that provider is scoped.
    injectProgressUtils(instance, progressUtilsProvider.get());
  }

  public static <BINDING extends ViewBinding> void injectProgressUtils(
      BaseActivityNew<BINDING> instance, ProgressUtils progressUtils) {
    instance.progressUtils = progressUtils;
  }
}
