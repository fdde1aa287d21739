package com.torvaren.wallpaper.common.permission

import android.os.Build

object CurrentAPI {
    /** Runtime permissions exist from API 23 (M). */
    fun isApi23orHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
