/*
 * Supplies a SettingActivity by running the Activity from settingActivityProvider through
 * ActivityModule.provideSettingActivity and checking the result for null. No state is held besides
 * the provider.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;

import com.torvaren.wallpaper.screen.main.setting.SettingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSettingActivityFactory implements Factory<SettingActivity> {
  private final Provider<Activity> settingActivityProvider;

  public ActivityModule_ProvideSettingActivityFactory(Provider<Activity> settingActivityProvider) {
    this.settingActivityProvider = settingActivityProvider;
  }

  @Override
  public SettingActivity get() {
    // The provider is asked again on each call, so any scoping of the Activity is left to that
    // provider.
    return provideSettingActivity(settingActivityProvider.get());
  }

  public static ActivityModule_ProvideSettingActivityFactory create(
      javax.inject.Provider<Activity> settingActivityProvider) {
    // Adapts a javax.inject.Provider to dagger.internal.Provider so both overloads store the same
    // field type.
    return new ActivityModule_ProvideSettingActivityFactory(Providers.asDaggerProvider(settingActivityProvider));
  }

  public static ActivityModule_ProvideSettingActivityFactory create(
      Provider<Activity> settingActivityProvider) {
    return new ActivityModule_ProvideSettingActivityFactory(settingActivityProvider);
  }

  public static SettingActivity provideSettingActivity(Activity settingActivity) {
    // A null result from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideSettingActivity(settingActivity));
  }
}
