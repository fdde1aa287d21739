/*
 * Supplies the RxJava3CallAdapterFactory by calling the held NetworkModule's provideRxCallAdapter,
 * which takes no arguments, so this factory needs no providers. Each get() calls the module method
 * again.
 */
package com.torvaren.wallpaper.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRxCallAdapterFactory implements Factory<RxJava3CallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxCallAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava3CallAdapterFactory get() {
    return provideRxCallAdapter(module);
  }

  public static NetworkModule_ProvideRxCallAdapterFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxCallAdapterFactory(module);
  }

  public static RxJava3CallAdapterFactory provideRxCallAdapter(NetworkModule instance) {
    // A null result from the module throws here rather than reaching the ApiService factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRxCallAdapter());
  }
}
