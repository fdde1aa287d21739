package com.torvaren.wallpaper.screen.main.wallpaper4D;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Wallpaper4DFragment_Factory implements Factory<Wallpaper4DFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public Wallpaper4DFragment_Factory(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  @Override
  public Wallpaper4DFragment get() {
    Wallpaper4DFragment instance = newInstance();
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
    return instance;
  }

  public static Wallpaper4DFragment_Factory create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new Wallpaper4DFragment_Factory(Providers.asDaggerProvider(progressUtilsProvider));
  }

  public static Wallpaper4DFragment_Factory create(Provider<ProgressUtils> progressUtilsProvider) {
    return new Wallpaper4DFragment_Factory(progressUtilsProvider);
  }

  public static Wallpaper4DFragment newInstance() {
    return new Wallpaper4DFragment();
  }
}
