/*
 * Builds the ApiService from three parts: an OkHttpClient, an RxJava3 call adapter factory and a
 * Gson converter factory. Each part is pulled from its own provider and then handed, with the
 * NetworkModule instance, to provideApiService. The module is held directly because its provide
 * method is an instance method, unlike ProviderModule's static ones. The two create overloads
 * accept either javax.inject or Dagger providers; the javax form wraps each argument before
 * reaching the same constructor.
 */
package com.torvaren.wallpaper.di.module;

import com.torvaren.wallpaper.data.config.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  // Instance whose provideApiService does the actual building; if it is null, get() fails when
  // calling it.
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public ApiService get() {
    // All three providers are read on every call, so any reuse of the client or factories depends
    // on those providers, not on this class.
    return provideApiService(module, okHttpClientProvider.get(), rxJava3CallAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(rxJava3CallAdapterFactoryProvider), Providers.asDaggerProvider(gsonConverterFactoryProvider));
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, okHttpClientProvider, rxJava3CallAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, OkHttpClient okHttpClient,
      RxJava3CallAdapterFactory rxJava3CallAdapterFactory,
      GsonConverterFactory gsonConverterFactory) {
    // Wraps the module result so that a null ApiService raises an error here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(okHttpClient, rxJava3CallAdapterFactory, gsonConverterFactory));
  }
}
