/*
 * Marks the apply-wallpaper button clickable; its enabled state stays unchanged.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

fun NewWallpaperActivity.enableApplyButton() {
    binding.btnApplyWallpaper.isClickable = true
}
