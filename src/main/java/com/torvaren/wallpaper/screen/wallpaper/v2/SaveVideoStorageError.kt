/*
 * Reports a failed video save on the activity: after a 300 ms suspend it hides the loading overlay
 * and shows the exception message through the snack view.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.view.View
import kotlinx.coroutines.delay

/**
 * Handles storage error for video save
 */
suspend fun NewWallpaperActivity.showSaveVideoStorageError(e: Exception) {
    delay(300)
    binding.frLoading.visibility = View.GONE

    showViewWithAnimation(binding.tvSnack, e.message)
}
