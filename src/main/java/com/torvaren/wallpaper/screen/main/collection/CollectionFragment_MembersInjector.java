/*
 * Fills the injectable fields of an already created CollectionFragment; only ProgressUtils is set,
 * through the BaseFragmentNew injector, since that is the only dependency held.
 */
package com.torvaren.wallpaper.screen.main.collection;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public CollectionFragment_MembersInjector(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<ProgressUtils> progressUtilsProvider) {
    return new CollectionFragment_MembersInjector(progressUtilsProvider);
  }

  // Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider so both overloads
  // end with the same stored type.
  public static MembersInjector<CollectionFragment> create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new CollectionFragment_MembersInjector(Providers.asDaggerProvider(progressUtilsProvider));
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // Calls get() each time, so injecting twice replaces the field with whatever the provider
    // returns then.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
  }
}
