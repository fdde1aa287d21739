/*
 * Adds a click listener that ignores clicks arriving within debounceTime milliseconds of the last
 * accepted one.
 */
package com.torvaren.wallpaper.common.utils

import android.os.SystemClock
import android.view.View

fun View.setOnSafeClickListener(debounceTime: Long = 500L, action: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action(v)

            // Ignored clicks return early and do not extend the window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
