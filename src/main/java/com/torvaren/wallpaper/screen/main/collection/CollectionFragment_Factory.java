/*
 * Builds a CollectionFragment and fills its ProgressUtils field, declared on BaseFragmentNew, from
 * the held provider.
 */
package com.torvaren.wallpaper.screen.main.collection;

import com.torvaren.wallpaper.base.BaseFragmentNew_MembersInjector;
import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionFragment_Factory implements Factory<CollectionFragment> {
  private final Provider<ProgressUtils> progressUtilsProvider;

  public CollectionFragment_Factory(Provider<ProgressUtils> progressUtilsProvider) {
    this.progressUtilsProvider = progressUtilsProvider;
  }

  @Override
  public CollectionFragment get() {
    // Field injection has to follow construction, since the fragment's constructor takes no
    // arguments.
    CollectionFragment instance = newInstance();
    // The provider is asked once per fragment, so whether instances share a ProgressUtils depends
    // on the scope of its binding.
    BaseFragmentNew_MembersInjector.injectProgressUtils(instance, progressUtilsProvider.get());
    return instance;
  }

  // Adapts a javax.inject provider to Dagger's own type before storing it; the other overload
  // stores the given provider as is.
  public static CollectionFragment_Factory create(
      javax.inject.Provider<ProgressUtils> progressUtilsProvider) {
    return new CollectionFragment_Factory(Providers.asDaggerProvider(progressUtilsProvider));
  }

  public static CollectionFragment_Factory create(Provider<ProgressUtils> progressUtilsProvider) {
    return new CollectionFragment_Factory(progressUtilsProvider);
  }

  public static CollectionFragment newInstance() {
    return new CollectionFragment();
  }
}
