package com.torvaren.wallpaper.screen.wallpaper.v2;

public interface NewWallpaperActivity_GeneratedInjector {
  /**
   * Hilt's ActivityC implements this to fill the fields of an existing NewWallpaperActivity.
   */
  void injectNewWallpaperActivity(NewWallpaperActivity newWallpaperActivity);
}
