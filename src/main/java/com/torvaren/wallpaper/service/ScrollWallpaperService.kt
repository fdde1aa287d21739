/*
 * Runs a live wallpaper that draws the shared scrollBitmap at the top-left corner of the wallpaper
 * surface. Code here reads the companion bitmap but never writes it. Each engine passes the bitmap
 * to an ImageView at construction and draws it whenever the surface changes. Launcher offset
 * changes are sent on to WallpaperManager with the horizontal offset only.
 */
package com.torvaren.wallpaper.service

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.widget.ImageView

class ScrollWallpaperService : WallpaperService() {
    companion object {
        /**
         * Shared by every engine. When it is null, drawFrame still locks and posts the canvas but
         * draws nothing on it.
         */
        var scrollBitmap: Bitmap? = null
    }


    override fun onCreateEngine(): Engine {
        return ScrollEngine()
    }

    inner class ScrollEngine : Engine() {
        private val wallpaperManager: WallpaperManager by lazy { WallpaperManager.getInstance(applicationContext) }
        private val view: ImageView by lazy { ImageView(baseContext) }

        init {
            // The view receives the bitmap only once, here. drawFrame reads the current companion
            // value each time it runs.
            view.setImageBitmap(scrollBitmap)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            drawFrame()
        }

        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
        ) {
            super.onOffsetsChanged(
                xOffset,
                yOffset,
                xOffsetStep,
                yOffsetStep,
                xPixelOffset,
                yPixelOffset
            )
            try {
                // The vertical offset is always sent as 0f, so only horizontal scrolling is passed
                // on. Any exception is caught and the offset update is dropped.
                wallpaperManager.setWallpaperOffsets(view.windowToken, xOffset, 0f)
            } catch (e: Exception) {
                e.message
            }
        }

        fun drawFrame() {
            val holder = surfaceHolder
            var canvas: Canvas? = null
            try {
                // lockCanvas can return null, for example when the surface is not ready. In that
                // case nothing is drawn and nothing is posted.
                canvas = holder.lockCanvas()
                if (canvas != null) {
                    canvas.save()
                    scrollBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
                    canvas.restore()
                }
            } finally {
                // Posting from finally means the canvas is still unlocked and shown if drawing
                // throws, so the surface is not left locked.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }
}
