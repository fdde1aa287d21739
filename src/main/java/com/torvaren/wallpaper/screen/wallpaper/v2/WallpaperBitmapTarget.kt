/*
 * A Glide target that stores each bitmap it is given in the activity's currentWallpaperBitmap. A
 * cleared load leaves that field as it was.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Custom [Target] used to load [Bitmap].
 */
class WallpaperBitmapTarget(private val activity: NewWallpaperActivity) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.currentWallpaperBitmap = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
