/*
 * Hosts an OpenGL ES 2.0 live wallpaper whose drawing is done by MyRenderer, and listens for
 * system broadcasts alongside it. A receiver registered in onCreate and removed in onDestroy logs
 * the battery percentage on every broadcast. When the zoom-out-on-unlock preference is on, an
 * unlock sets the companion flag unlocked for ZOOM_OUT_TIME milliseconds. Each engine starts and
 * stops its renderer as visibility changes and passes it the horizontal scroll offset.
 */
package com.torvaren.wallpaper.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.SurfaceHolder
import com.torvaren.wallpaper.screen.wallpaper.parallax.MyRenderer
import com.torvaren.wallpaper.utils.SharePreferenceUtils.getPrefZoomOutOnUnlock

class ParallaxWallpaperService : GLWallpaperService() {

    private val resetHandler = Handler()
    private val resetUnlocked = Runnable { unlocked = false }

    private val systemReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (getPrefZoomOutOnUnlock(context)) {
                if (Intent.ACTION_USER_PRESENT == intent.action) {
                    unlocked = true
                    // Removing any pending reset before posting restarts the window, so a second
                    // unlock within 1500 ms extends it instead of being cleared early.
                    resetHandler.removeCallbacks(resetUnlocked)
                    resetHandler.postDelayed(resetUnlocked, ZOOM_OUT_TIME)
                }
            }
            // Runs for every broadcast the filter admits, user-present ones included.
            checkBatteryLevel(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            val f = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            f.addAction(Intent.ACTION_USER_PRESENT)
            // From Android 13, receivers registered at runtime must declare whether they are
            // exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(systemReceiver, f, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(systemReceiver, f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkBatteryLevel(batteryChangeIntent: Intent) {
        val level = batteryChangeIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryChangeIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // The percent is level scaled to 100 and then rounded; level 45 with scale 200 gives 22.5,
        // logged as 23.
        val batteryPercent = level * 100 / scale.toDouble()
        val newLevel = Math.round(batteryPercent).toInt()
        Log.d("MyWallpaperService", "current battery level: $newLevel")
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(systemReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class OpenGLES2Engine : GLWallpaperService.GLEngine() {
        var renderer: MyRenderer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            try {
                // The GL client version and context preservation are configured before the
                // renderer is attached.
                setEGLContextClientVersion(2)
                setPreserveEGLContextOnPause(true)
                renderer = MyRenderer(applicationContext)
                setRenderer(renderer)
            } catch (e: Exception) {
                e.message
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (renderer != null) {
                if (visible) {
                    renderer!!.start()
                } else {
                    renderer!!.stop()
                }
            }
        }

        override fun onOffsetsChanged(
            xOffset: Float, yOffset: Float, xOffsetStep: Float, yOffsetStep: Float,
            xPixelOffset: Int, yPixelOffset: Int
        ) {
            super.onOffsetsChanged(
                xOffset,
                yOffset,
                xOffsetStep,
                yOffsetStep,
                xPixelOffset,
                yPixelOffset
            )
            if (renderer != null) {
                // Only the horizontal fraction is forwarded; the vertical and pixel offsets are
                // ignored.
                renderer!!.setOffset(xOffset)
            }
        }
    }

    override fun onCreateEngine(): Engine { return OpenGLES2Engine() }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        return START_STICKY
    }

    companion object {
        /**
         * JvmField exposes these as plain static fields, so Java code reads them without getters.
         */
        @JvmField
        var ZOOM_OUT_TIME: Long = 1500
        @JvmField
        var unlocked = false
    }
}
