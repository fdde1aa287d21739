/*
 * Fills App's Gson dependency: injectMembers pulls a Gson from the provider given at construction
 * and passes it to App.setGSon.
 */
package com.torvaren.wallpaper;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Gson> gsonProvider;

  public App_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<App> create(Provider<Gson> gsonProvider) {
    return new App_MembersInjector(gsonProvider);
  }

  // Overload that adapts a javax.inject.Provider to Dagger's Provider type, so either kind can be
  // passed.
  public static MembersInjector<App> create(javax.inject.Provider<Gson> gsonProvider) {
    return new App_MembersInjector(Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(App instance) {
    // get() runs on every injection, so whether App receives a shared Gson depends on the
    // binding's scope, not on this class.
    injectSetGSon(instance, gsonProvider.get());
  }

  public static void injectSetGSon(App instance, Gson setGSon) {
    instance.setGSon(setGSon);
  }
}
