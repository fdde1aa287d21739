/*
 * Builds a PackageInfoUtils from a Context taken from the provider, calling ProviderModule's
 * static method, which constructs a new object each time. get() performs the provider lookup and
 * the construction on every call.
 */
package com.torvaren.wallpaper.di.module;

import android.content.Context;

import com.torvaren.wallpaper.common.utils.PackageInfoUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProviderModule_ProvidePackageInfoUtilsFactory implements Factory<PackageInfoUtils> {
  // Context source; it is read at get() time, not at construction, so the Context need not exist
  // when the factory is created.
  private final Provider<Context> contextProvider;

  public ProviderModule_ProvidePackageInfoUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfoUtils get() {
    return providePackageInfoUtils(contextProvider.get());
  }

  public static ProviderModule_ProvidePackageInfoUtilsFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ProviderModule_ProvidePackageInfoUtilsFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ProviderModule_ProvidePackageInfoUtilsFactory create(
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvidePackageInfoUtilsFactory(contextProvider);
  }

  public static PackageInfoUtils providePackageInfoUtils(Context context) {
    // checkNotNullFromProvides raises an error if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(ProviderModule.providePackageInfoUtils(context));
  }
}
