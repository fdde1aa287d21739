/*
 * Injects dependencies into an already constructed HomeFragment. injectMembers fetches a
 * ProgressUtils from the held provider and hands it to BaseFragmentNew_MembersInjector, so the
 * only member filled is the one the base fragment declares. Both create overloads return the same
 * kind of injector, and the javax.inject one adapts its provider first.
 */
package com.torvaren.wallpaper.screen.main.home;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public HomeFragment_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new HomeFragment_MembersInjector(progressUtilsProvider);
  }

  public static MembersInjector<HomeFragment> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new HomeFragment_MembersInjector(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is queried on each call, so its scoping decides whether fragments share one
    // ProgressUtils.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
  }
}
