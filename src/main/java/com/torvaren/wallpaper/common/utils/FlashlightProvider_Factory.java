/*
 * Builds FlashlightProvider instances for Dagger from a Context provider. get makes a new instance
 * on every call through newInstance, which calls the constructor directly; the javax.inject create
 * overload wraps its provider with Providers.asDaggerProvider.
 */
package com.torvaren.wallpaper.common.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FlashlightProvider_Factory implements Factory<FlashlightProvider> {
  private final Provider<Context> contextProvider;

  public FlashlightProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FlashlightProvider get() {
    return newInstance(contextProvider.get());
  }

  public static FlashlightProvider_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new FlashlightProvider_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FlashlightProvider_Factory create(Provider<Context> contextProvider) {
    return new FlashlightProvider_Factory(contextProvider);
  }

  public static FlashlightProvider newInstance(Context context) {
    return new FlashlightProvider(context);
  }
}
