package com.torvaren.wallpaper.screen.welcome

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import android.os.SystemClock
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.screen.wallpaper.parallax.ParallaxLayers
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.sin

/**
 * Demonstrates the parallax effect on the sample layers layer1 (back) to layer3 (front): centred
 * until start(), then the page position swings from one side to the other and back every
 * SWING_PERIOD ms.
 */
class TutorialRenderer(context: Context) : GLSurfaceView.Renderer {

    companion object {
        const val SWING_PERIOD = 4000L
        private val LAYERS = intArrayOf(R.drawable.layer1, R.drawable.layer2, R.drawable.layer3)

        /** Page position (0..1) at elapsed ms since start. */
        fun offsetAt(elapsed: Long): Float =
            0.5f + 0.5f * sin(2.0 * Math.PI * elapsed / SWING_PERIOD).toFloat()
    }

    private val appContext = context.applicationContext
    private val layers = ParallaxLayers()

    @Volatile
    private var startTime = -1L

    fun start() {
        startTime = SystemClock.uptimeMillis()
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        layers.onSurfaceCreated()
        val bitmaps = ArrayList<Bitmap>()
        for (res in LAYERS) {
            BitmapFactory.decodeResource(appContext.resources, res)?.let { bitmaps.add(it) }
        }
        layers.setLayers(bitmaps)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        layers.onSurfaceChanged(width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val start = startTime
        val offset = if (start < 0) 0.5f else offsetAt(SystemClock.uptimeMillis() - start)
        layers.draw(offset, 1f)
    }
}
