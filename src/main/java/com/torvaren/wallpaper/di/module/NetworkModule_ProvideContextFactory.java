package com.torvaren.wallpaper.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideContextFactory implements Factory<Context> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideContextFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static NetworkModule_ProvideContextFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideContextFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideContextFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideContextFactory(module, contextProvider);
  }

  public static Context provideContext(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
