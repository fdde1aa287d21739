package com.torvaren.wallpaper.common.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import com.torvaren.wallpaper.service.ParallaxWallpaperService

object Utils {

    /**
     * Opens the system live wallpaper preview on ParallaxWallpaperService, where the user sets
     * it. Where that screen is missing, the live wallpaper chooser opens instead.
     */
    @JvmStatic
    fun openLWSetter(activity: Activity) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(activity, ParallaxWallpaperService::class.java)
        )
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
        }
    }
}
