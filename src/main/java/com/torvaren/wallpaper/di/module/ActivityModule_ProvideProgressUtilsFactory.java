/*
 * Supplies ProgressUtils built from a Context. Each get() pulls the Context from contextProvider
 * and passes it to ActivityModule.provideProgressUtils, and the result is checked for null.
 */
package com.torvaren.wallpaper.di.module;

import android.content.Context;

import com.torvaren.wallpaper.common.utils.ProgressUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideProgressUtilsFactory implements Factory<ProgressUtils> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideProgressUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressUtils get() {
    // Nothing is kept after the call, so whether ProgressUtils is shared depends on how this
    // factory is wrapped by its caller.
    return provideProgressUtils(contextProvider.get());
  }

  public static ActivityModule_ProvideProgressUtilsFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider.
    return new ActivityModule_ProvideProgressUtilsFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ActivityModule_ProvideProgressUtilsFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideProgressUtilsFactory(contextProvider);
  }

  public static ProgressUtils provideProgressUtils(Context context) {
    // Throws NullPointerException if ActivityModule.provideProgressUtils returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideProgressUtils(context));
  }
}
