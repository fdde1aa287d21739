/*
 * Declares the method Hilt uses to inject dependencies into an AllWallpaperFragment.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper;

public interface AllWallpaperFragment_GeneratedInjector {
    void injectAllWallpaperFragment(AllWallpaperFragment allWallpaperFragment);
}
