/*
 * Supplies the boxed key-set marker for CollectionFragmentViewModel by delegating to
 * KeyModule.provide(), with one shared factory since it has no inputs.
 */
package com.torvaren.wallpaper.screen.main.collection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide(), which is always true.
    return provide();
  }

  public static CollectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionFragmentViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the shared instance is created when create() first touches this class.
  private static final class InstanceHolder {
    static final CollectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
