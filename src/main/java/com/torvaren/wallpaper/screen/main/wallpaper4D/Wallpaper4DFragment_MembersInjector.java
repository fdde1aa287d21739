package com.torvaren.wallpaper.screen.main.wallpaper4D;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Wallpaper4DFragment_MembersInjector implements MembersInjector<Wallpaper4DFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public Wallpaper4DFragment_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static MembersInjector<Wallpaper4DFragment> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new Wallpaper4DFragment_MembersInjector(progressUtilsProvider);
  }

  public static MembersInjector<Wallpaper4DFragment> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new Wallpaper4DFragment_MembersInjector(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(Wallpaper4DFragment instance) {
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
  }
}
