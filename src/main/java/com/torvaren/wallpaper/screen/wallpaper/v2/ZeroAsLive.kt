package com.torvaren.wallpaper.screen.wallpaper.v2

/**
 * The result comes straight from checkIfZeroAsLive.
 */
private fun NewWallpaperActivity.zeroAsLive(): Boolean {
    return checkIfZeroAsLive()
}
