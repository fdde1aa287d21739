/*
 * Runs a Canvas-drawn live wallpaper that shows one image from a comma-separated list of file
 * paths kept in preferences, optionally blurred and darkened. The engine decodes the first listed
 * image when it is constructed. Each time it becomes visible with auto-change on and the
 * configured interval has passed, it advances a stored index, decodes the next image, redraws and
 * saves the change time. Surface creation and size changes redraw whatever bitmap is held. The
 * interval and current path live in companion fields shared by every engine in the process, and
 * the companion does the blur through RenderScript.
 */
package com.torvaren.wallpaper.service

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getImageCurrent
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getIsStateTurnOnSetAuto
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getListImageOfFolder
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getPercentBlur
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getPercentDark
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getSystemDark
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getTimeSetChanger
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getTimeSetWallpaper
import com.torvaren.wallpaper.utils.SharePreferenceUtils.setImageCurrent
import com.torvaren.wallpaper.utils.SharePreferenceUtils.setTimeSetWallpaper
import java.io.File

class ImageWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return ImageEngine(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY
    }

    inner class ImageEngine(private val context: Context) : Engine() {
        private val TAG = this.javaClass.simpleName
        /**
         * The one processed bitmap that drawImage paints; it stays null when the path is missing
         * or decoding fails.
         */
        private var wallpaperBitmap: Bitmap? = null

        init {
            // Loads the first listed image so a surface created before any visibility change
            // already has something to draw.
            setWallpaperPreview()
        }

        /**
         * Converts a 0–100 percent into an alpha of 0–255 and paints black at that alpha over the
         * bitmap in place, so the same bitmap is returned; 40 percent gives 40 * 255 / 100 = 102.
         */
        private fun darkenBitMap(bm: Bitmap, opacity: Int): Bitmap {
            var opacity = opacity
            opacity = opacity * 255 / 100
            val canvas = Canvas(bm)
            canvas.drawARGB(opacity, 0, 0, 0)
            return bm
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (getIsStateTurnOnSetAuto(context)) {
                // One stored setting is split in two: its digits give the count, and its letters
                // are compared with the _minute resource string.
                val timeSetWallpaper = getTimeSetChanger(context).replace("[^0-9]".toRegex(), "")
                val typeSetWallpaper = getTimeSetChanger(context).replace("[^a-zA-Z]".toRegex(), "")
                // Minutes, or else hours, become milliseconds, for example 2 hours gives 2 * 60 *
                // 60 * 1000 = 7,200,000; with no digits it falls back to one minute, and the
                // result goes into the shared companion field.
                changeIntervalMs = if (timeSetWallpaper.isNotEmpty()) {
                    if (typeSetWallpaper == getString(R.string._minute)) {
                        timeSetWallpaper.toLong() * 1000 * 60
                    } else {
                        timeSetWallpaper.toLong() * 60 * 60 * 1000
                    }
                } else {
                    60 * 1000L
                }
                Log.d(
                    TAG,
                    "CurrentTimeSet: ${timeSetWallpaper}/${typeSetWallpaper}"
                )

                // A change happens only when the wallpaper is becoming visible and more than one
                // interval has passed; saving the timestamp afterwards makes the next check count
                // from now.
                val timedifference = (System.currentTimeMillis() - getTimeSetWallpaper(context))
                if (visible && timedifference > changeIntervalMs) {
                    setWallpaper()
                    getSurfaceHolder()?.let { drawImage(it) }
                    setTimeSetWallpaper(context, System.currentTimeMillis())
                }
            }

        }

        private var current: Int = 0
        private lateinit var list: Array<String>
        /**
         * The stored index is incremented and saved before the list is read, then wraps to 0 once
         * it reaches the list size; with three paths, index 2 becomes 3 and is reset to 0.
         */
        private fun setWallpaper() {
            try {
                // The old bitmap is recycled first to free its memory, so if the next file is
                // missing the engine holds no bitmap and drawImage paints nothing.
                if (wallpaperBitmap != null && !wallpaperBitmap!!.isRecycled) {
                    wallpaperBitmap!!.recycle()
                    wallpaperBitmap = null
                }
                current = getImageCurrent(context)
                current += 1
                setImageCurrent(context, current)
                list = getListImageOfFolder(context).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (current >= list.size) {
                    current = 0
                    setImageCurrent(context, current)
                }
                // Trimming drops spaces and control characters around each path, so entries
                // written as "a, b" still resolve.
                imageUrl = list[current].trim { it <= ' ' }
                val file = File(imageUrl.toString())
                if (!file.exists()) return
                // Blur and darkening combine only when system dark is off and both percentages are
                // positive; with system dark on, darkening is skipped and blur alone may still
                // apply.
                if (!getSystemDark(context) && getPercentDark(context) > 0 && getPercentBlur(context) > 0) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    wallpaperBitmap =
                        setDarkOpacity(blur(context, bitmap), getPercentDark(context).toInt())
                } else if (!getSystemDark(context) && getPercentDark(context) > 0) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    wallpaperBitmap = setDarkOpacity(bitmap, getPercentDark(context).toInt())
                } else {
                    if (getPercentBlur(context) > 0) {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        wallpaperBitmap = blur(context, bitmap)
                    } else {
                        wallpaperBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Uses the same effect choice as setWallpaper but always takes the first path and leaves
         * the stored index alone; an empty list makes list[0] throw, and the catch absorbs it.
         */
        private fun setWallpaperPreview() {
            try {
                list = getListImageOfFolder(context).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                imageUrl = list[0].trim { it <= ' ' }
                val file = File(imageUrl.toString())
                if (!file.exists()) return
                if (!getSystemDark(context) && getPercentDark(context) > 0 && getPercentBlur(context) > 0) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    wallpaperBitmap =
                        setDarkOpacity(blur(context, bitmap), getPercentDark(context).toInt())
                } else if (!getSystemDark(context) && getPercentDark(context) > 0) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    wallpaperBitmap = setDarkOpacity(bitmap, getPercentDark(context).toInt())
                } else {
                    if (getPercentBlur(context) > 0) {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        wallpaperBitmap = blur(context, bitmap)
                    } else {
                        wallpaperBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        private fun setDarkOpacity(bitmapIn: Bitmap, value: Int): Bitmap {
            // Copies into a mutable bitmap because a Canvas can draw only into mutable bitmaps;
            // ARGB_8888 is used when the source reports no config.
            val bitmap = bitmapIn.copy(bitmapIn.config ?: Bitmap.Config.ARGB_8888, true)
            return darkenBitMap(bitmap!!, value)
        }

        override fun onWallpaperFlagsChanged(which: Int) {
            super.onWallpaperFlagsChanged(which)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            drawImage(holder)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            drawImage(holder)
        }

        /**
         * Stretches the held bitmap, ignoring aspect ratio, over a rectangle that is the display
         * width wide and heightPixels plus both bar heights tall.
         */
        private fun drawImage(holder: SurfaceHolder) {
            try {
                var canvas: Canvas? = null
                // A null dirty rect locks the whole surface; the canvas is posted inside the same
                // synchronized block.
                canvas = holder.lockCanvas(null)
                synchronized(holder) {
                    val statusBarHeight = getStatusBarHeight()
                    val NavigationBarHeight = getNavigationBarSize()
                    val dm = context.resources.displayMetrics
                    val screenWidth = dm.widthPixels
                    val screenHeight =
                        (dm.heightPixels + statusBarHeight + NavigationBarHeight)
                    wallpaperBitmap?.let {
                        canvas!!.drawBitmap(
                            it,
                            null,
                            Rect(0, 0, screenWidth, screenHeight),
                            Paint()
                        )
                    }
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Looks up the platform's landscape navigation bar height by resource name and returns 0
         * when that resource does not exist.
         */
        private fun getNavigationBarSize(): Int {
            val resources: Resources = resources
            val resourceId =
                resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        /**
         * Looks up the status bar height in the same way, with 0 when it is absent.
         */
        private fun getStatusBarHeight(): Int {
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            var result = 0
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        var imageUrl: String? = null
        var changeIntervalMs: Long = 60 * 1000L

        private const val BITMAP_SCALE = 0.7f
        private var BLUR_RADIUS: Float = 25f
        fun blur(context: Context?, image: Bitmap): Bitmap {
            // The radius is the blur percentage divided by 4, so 100 percent gives 25, the largest
            // radius ScriptIntrinsicBlur accepts; callers pass only positive percentages.
            BLUR_RADIUS = getPercentBlur(context).toFloat() / 4
            val width = Math.round(image.width * BITMAP_SCALE)
            val height = Math.round(image.height * BITMAP_SCALE)
            // The blur works on a copy shrunk by BITMAP_SCALE, so a 1000×2000 image becomes
            // 700×1400, and drawImage later stretches it back to screen size.
            val input = Bitmap.createScaledBitmap(image, width, height, false)
            // A same-size bitmap made from the scaled input receives the blurred pixels.
            val output = Bitmap.createBitmap(input)
            val rs = RenderScript.create(context)
            val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val tmpIn: Allocation = Allocation.createFromBitmap(rs, input)
            val tmpOut: Allocation = Allocation.createFromBitmap(rs, output)
            intrinsicBlur.setRadius(BLUR_RADIUS)
            intrinsicBlur.setInput(tmpIn)
            intrinsicBlur.forEach(tmpOut)
            tmpOut.copyTo(output)
            // A RenderScript context is created on every call, so it and its allocations are
            // destroyed before returning.
            tmpIn.destroy()
            tmpOut.destroy()
            intrinsicBlur.destroy()
            rs.destroy()
            return output
        }
    }
}
