/*
 * Builds a FlashlightProvider from a Context read off the held provider, via ProviderModule's
 * static method. The factory itself holds no FlashlightProvider, so each get() constructs a new
 * one.
 */
package com.torvaren.wallpaper.di.module;

import android.content.Context;

import com.torvaren.wallpaper.common.utils.FlashlightProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProviderModule_ProvideFlashlightProviderFactory implements Factory<FlashlightProvider> {
  private final Provider<Context> contextProvider;

  public ProviderModule_ProvideFlashlightProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FlashlightProvider get() {
    return provideFlashlightProvider(contextProvider.get());
  }

  public static ProviderModule_ProvideFlashlightProviderFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject form is wrapped into a Dagger Provider, so both overloads end in the same
    // constructor.
    return new ProviderModule_ProvideFlashlightProviderFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ProviderModule_ProvideFlashlightProviderFactory create(
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideFlashlightProviderFactory(contextProvider);
  }

  public static FlashlightProvider provideFlashlightProvider(Context context) {
    // A null from the module is turned into an error here.
    return Preconditions.checkNotNullFromProvides(ProviderModule.provideFlashlightProvider(context));
  }
}
