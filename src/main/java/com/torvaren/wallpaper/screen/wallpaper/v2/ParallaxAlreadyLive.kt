package com.torvaren.wallpaper.screen.wallpaper.v2

/**
 * The result comes straight from isParallaxServiceLiveWallpaper.
 */
private fun NewWallpaperActivity.parallaxAlreadyLive(): Boolean {
    return isParallaxServiceLiveWallpaper()
}
