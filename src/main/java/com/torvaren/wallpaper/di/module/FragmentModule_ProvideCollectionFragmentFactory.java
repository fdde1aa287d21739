/*
 * Supplies a CollectionFragment by fetching the Fragment from collectionFragmentProvider and
 * casting it through FragmentModule.provideCollectionFragment. The cast result must be non-null.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.collection.CollectionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvideCollectionFragmentFactory implements Factory<CollectionFragment> {
  private final Provider<Fragment> collectionFragmentProvider;

  public FragmentModule_ProvideCollectionFragmentFactory(
      Provider<Fragment> collectionFragmentProvider) {
    this.collectionFragmentProvider = collectionFragmentProvider;
  }

  @Override
  public CollectionFragment get() {
    // No result is kept, so every get() casts whatever the provider returns at that moment. A
    // non-CollectionFragment there throws ClassCastException.
    return provideCollectionFragment(collectionFragmentProvider.get());
  }

  public static FragmentModule_ProvideCollectionFragmentFactory create(
      javax.inject.Provider<Fragment> collectionFragmentProvider) {
    // The javax.inject overload converts its argument with Providers.asDaggerProvider; the
    // overload below stores a Dagger provider unchanged.
    return new FragmentModule_ProvideCollectionFragmentFactory(Providers.asDaggerProvider(collectionFragmentProvider));
  }

  public static FragmentModule_ProvideCollectionFragmentFactory create(
      Provider<Fragment> collectionFragmentProvider) {
    return new FragmentModule_ProvideCollectionFragmentFactory(collectionFragmentProvider);
  }

  public static CollectionFragment provideCollectionFragment(Fragment fragment) {
    // A null Fragment passes the cast and is turned into a NullPointerException by this check.
    return Preconditions.checkNotNullFromProvides(FragmentModule.provideCollectionFragment(fragment));
  }
}
