package com.torvaren.wallpaper.screen.main.collection;

/**
 * A class that wraps {@link CollectionFragmentViewModel} so that when calling {@link
 * LazyClassKeyProvider#getClassKey} with {@link CollectionFragmentViewModel} the
 * processor can detect the correct key generator to call.
 */
public final class CollectionFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollectionFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.collection.CollectionFragmentViewModel";
}
