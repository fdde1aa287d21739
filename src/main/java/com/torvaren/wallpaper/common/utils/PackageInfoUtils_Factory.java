/*
 * Dagger factory that builds PackageInfoUtils: get reads a Context from the stored provider and
 * passes it to newInstance, which calls the injectable constructor.
 */
package com.torvaren.wallpaper.common.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackageInfoUtils_Factory implements Factory<PackageInfoUtils> {
  private final Provider<Context> contextProvider;

  public PackageInfoUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfoUtils get() {
    // Each call constructs a new instance with whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  // Wraps a javax.inject provider so both provider types feed the same constructor.
  public static PackageInfoUtils_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new PackageInfoUtils_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PackageInfoUtils_Factory create(Provider<Context> contextProvider) {
    return new PackageInfoUtils_Factory(contextProvider);
  }

  public static PackageInfoUtils newInstance(Context context) {
    return new PackageInfoUtils(context);
  }
}
