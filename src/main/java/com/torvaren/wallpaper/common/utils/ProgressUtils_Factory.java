/*
 * Dagger factory for ProgressUtils: get pulls a Context from the stored provider and hands it to
 * newInstance, which calls the ProgressUtils constructor directly.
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
public final class ProgressUtils_Factory implements Factory<ProgressUtils> {
  private final Provider<Context> contextProvider;

  public ProgressUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressUtils get() {
    // The provider is queried on every call, so each call yields a separate ProgressUtils.
    return newInstance(contextProvider.get());
  }

  // Adapts a javax.inject provider to Dagger's provider type before wrapping it.
  public static ProgressUtils_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new ProgressUtils_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ProgressUtils_Factory create(Provider<Context> contextProvider) {
    return new ProgressUtils_Factory(contextProvider);
  }

  public static ProgressUtils newInstance(Context context) {
    return new ProgressUtils(context);
  }
}
