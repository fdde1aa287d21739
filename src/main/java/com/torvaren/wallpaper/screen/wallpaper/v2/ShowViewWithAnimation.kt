/*
 * Shows a message by fading and sliding a TextView up from its own height, then hides it through
 * the activity.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun NewWallpaperActivity.showViewWithAnimation(view: TextView, message: String) {
    view.text = message
    view.alpha = 0f
    view.visibility = View.VISIBLE

    // Bottom'dan yukarı kayma animasyonu
    view.translationY = view.height.toFloat()
    view.animate()
        .translationY(0f)
        .alpha(1f)
        .setDuration(300)
        .setListener(null)

    // This suspends without blocking, so if the coroutine is cancelled, the hide call is skipped.
    delay(1000)
    hideViewWithAnimation()
}
