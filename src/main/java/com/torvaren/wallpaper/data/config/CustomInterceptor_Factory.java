/*
 * Factory for CustomInterceptor. create always returns the one shared factory, which the nested
 * holder class makes on first use. get calls newInstance, so every call builds a new interceptor.
 */
package com.torvaren.wallpaper.data.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomInterceptor_Factory implements Factory<CustomInterceptor> {
  @Override
  public CustomInterceptor get() {
    return newInstance();
  }

  public static CustomInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomInterceptor newInstance() {
    return new CustomInterceptor();
  }

  // The JVM initialises this class only when create first reads INSTANCE, which makes the factory
  // lazily and once.
  private static final class InstanceHolder {
    static final CustomInterceptor_Factory INSTANCE = new CustomInterceptor_Factory();
  }
}
