/*
 * Declares the method through which a SettingActivity instance receives its injected members.
 */
package com.torvaren.wallpaper.screen.main.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
