/*
 * Failed parallax save: after 300 ms, hides the loader and shows the exception message.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.view.View
import kotlinx.coroutines.delay

suspend fun NewWallpaperActivity.onSaveParallaxFailure(e: Exception) {
    delay(300)
    binding.frLoading.visibility = View.GONE
    showViewWithAnimation(binding.tvSnack, e.message)
}
