/*
 * Declares the method Hilt uses to inject dependencies into a MainActivity.
 */
package com.torvaren.wallpaper.screen.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
