/*
 * Supplies AutoDispose through ProviderModule's static method; with no dependencies, one shared
 * factory object serves every caller.
 */
package com.torvaren.wallpaper.di.module;

import com.torvaren.wallpaper.common.utils.AutoDispose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProviderModule_ProvideAutoDisposeFactory implements Factory<AutoDispose> {
  @Override
  public AutoDispose get() {
    // Each call builds a new AutoDispose; the shared factory does not mean a shared product.
    return provideAutoDispose();
  }

  public static ProviderModule_ProvideAutoDisposeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoDispose provideAutoDispose() {
    return Preconditions.checkNotNullFromProvides(ProviderModule.provideAutoDispose());
  }

  // Lazy holder: the JVM creates INSTANCE once, on the first create() call, without explicit
  // locking.
  private static final class InstanceHolder {
    static final ProviderModule_ProvideAutoDisposeFactory INSTANCE = new ProviderModule_ProvideAutoDisposeFactory();
  }
}
