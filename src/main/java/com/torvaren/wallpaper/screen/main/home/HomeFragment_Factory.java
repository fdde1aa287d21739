/*
 * Creates HomeFragment instances and fills in their ProgressUtils before returning them. The
 * injection goes through BaseFragmentNew_MembersInjector, so the field that gets set belongs to
 * the base fragment. Calling newInstance alone returns a fragment that has not received that
 * dependency.
 */
package com.torvaren.wallpaper.screen.main.home;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public HomeFragment_Factory(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  @Override
  public HomeFragment get() {
    // The fragment must be constructed before injection, and it is returned only after
    // ProgressUtils has been set on it.
    HomeFragment instance = newInstance();
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
    return instance;
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; otherwise identical to the
   * overload below.
   */
  public static HomeFragment_Factory create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new HomeFragment_Factory(Providers.asDaggerProvider(progressUtilsProvider));
  }

  public static HomeFragment_Factory create(Provider<ProgressUtils> progressUtilsProvider) {
    return new HomeFragment_Factory(progressUtilsProvider);
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }
}
