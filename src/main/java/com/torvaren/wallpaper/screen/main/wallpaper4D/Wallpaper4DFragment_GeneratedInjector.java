package com.torvaren.wallpaper.screen.main.wallpaper4D;

public interface Wallpaper4DFragment_GeneratedInjector {
  /**
   * Hilt's FragmentC implements this to fill the fields of an existing Wallpaper4DFragment.
   */
  void injectWallpaper4DFragment(Wallpaper4DFragment wallpaper4DFragment);
}
