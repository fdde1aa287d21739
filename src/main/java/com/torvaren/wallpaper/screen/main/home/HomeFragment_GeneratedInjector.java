/*
 * Declares the method through which a HomeFragment instance receives its injected members.
 */
package com.torvaren.wallpaper.screen.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
