package com.torvaren.wallpaper.screen.main.collection;

public interface CollectionFragment_GeneratedInjector {
  /**
   * Hilt's FragmentC implements this to fill the fields of an existing CollectionFragment.
   */
  void injectCollectionFragment(CollectionFragment collectionFragment);
}
