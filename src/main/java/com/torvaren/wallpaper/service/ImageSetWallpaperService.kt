/*
 * Runs a live wallpaper that paints one shared bitmap, stored in the companion object, across the
 * screen. The engine redraws when its surface is created, when it is resized and whenever the
 * wallpaper becomes visible. Each draw locks the surface canvas and scales the bitmap into a
 * rectangle sized from the display metrics plus the status and navigation bar heights, then posts
 * the canvas. The bitmap must be assigned before a draw for anything to appear.
 */
package com.torvaren.wallpaper.service

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

class ImageSetWallpaperService : WallpaperService() {
    companion object {
        /**
         * Shared by every engine and read afresh on each draw, so a new value shows only at the
         * next surface or visibility event.
         */
        var wallpaperBitmap: Bitmap? = null
    }

    /**
     * Each call builds a new engine that uses this service as its context.
     */
    override fun onCreateEngine(): Engine {
        return ImageEngine(this)
    }

    inner class ImageEngine(private val context: Context) : Engine() {
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                setWallpaper()
                surfaceHolder?.let { drawImage(it) }
            }
        }

        private fun setWallpaper() {
            try {
                wallpaperBitmap?.let {

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            drawImage(holder)
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            drawImage(holder)
        }

        private fun drawImage(holder: SurfaceHolder) {
            try {
                val canvas = holder.lockCanvas(null)

                synchronized(holder) {
                    val statusBarHeight = getStatusBarHeight()
                    val navigationBarSize = getNavigationBarSize()
                    val metrics = context.resources.displayMetrics
                    val screenWidth: Int = metrics.widthPixels
                    // Stretch the bitmap over the whole screen, system bars included
                    val screenHeight: Int =
                        metrics.heightPixels + statusBarHeight + navigationBarSize

                    wallpaperBitmap?.let {
                        // The null source rectangle scales the whole bitmap. For example,
                        // 1080x2000 metrics with a 63 px status bar and a 126 px navigation bar
                        // give a 1080x2189 destination.
                        val rect = Rect(0, 0, screenWidth, screenHeight)
                        val paint = Paint()
                        canvas.drawBitmap(it, null, rect, paint)
                    }
                    // The canvas is posted only when the lock returned one.
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Always reads the landscape dimension, whatever the current orientation. It returns 0
         * when getIdentifier finds no such resource.
         */
        private fun getNavigationBarSize(): Int {
            val resources: Resources = this@ImageSetWallpaperService.resources
            val resourceId =
                resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
            return 0
        }

        private fun getStatusBarHeight(): Int {
            val resources: Resources = this@ImageSetWallpaperService.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
            return 0
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The intent is ignored, and START_STICKY asks the system to recreate the service after it
        // is killed.
        return START_STICKY
    }
}
