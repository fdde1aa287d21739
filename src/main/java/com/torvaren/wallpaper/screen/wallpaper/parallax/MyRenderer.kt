package com.torvaren.wallpaper.screen.wallpaper.parallax

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.preference.PreferenceManager
import com.torvaren.wallpaper.async.WallpaperDownloader
import com.torvaren.wallpaper.common.utils.Constants
import com.torvaren.wallpaper.service.ParallaxWallpaperService
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renders the parallax wallpaper whose layers WallpaperDownloader stored. The wallpaper is the
 * one given as previewId, else the one set last (default preferences, key "background"; nothing
 * but black while that is "fallback" or its layers are missing). The layers follow setOffset
 * (0..1, the home screen's page position), eased over a few frames. When
 * ParallaxWallpaperService.unlocked turns true, the picture starts zoomed in by UNLOCK_ZOOM and
 * zooms out to normal over ZOOM_OUT_TIME.
 */
class MyRenderer @JvmOverloads constructor(
    context: Context,
    private val previewId: String? = null
) : GLSurfaceView.Renderer {

    companion object {
        const val UNLOCK_ZOOM = 1.2f

        /**
         * Zoom at elapsed ms of a zoom-out lasting duration ms: UNLOCK_ZOOM at 0, easing out to 1.
         */
        fun zoomAt(elapsed: Long, duration: Long): Float {
            if (duration <= 0 || elapsed >= duration) return 1f
            val remaining = 1f - elapsed.toFloat() / duration
            return 1f + (UNLOCK_ZOOM - 1f) * remaining * remaining
        }
    }

    private val appContext = context.applicationContext
    private val layers = ParallaxLayers()

    @Volatile
    private var targetOffset = 0.5f
    private var shownOffset = 0.5f

    @Volatile
    private var running = false

    @Volatile
    private var reloadRequested = true

    @Volatile
    private var loadedId: String? = null

    private var wasUnlocked = false
    private var zoomStart = -1L

    /**
     * Called when the wallpaper shows: picks up a wallpaper set while it was hidden.
     */
    fun start() {
        running = true
        if (backgroundId() != loadedId) reloadRequested = true
    }

    /**
     * Called when the wallpaper hides: the next frames jump straight to the latest offset.
     */
    fun stop() {
        running = false
    }

    fun setOffset(offset: Float) {
        targetOffset = offset.coerceIn(0f, 1f)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        layers.onSurfaceCreated()
        reloadRequested = true
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        layers.onSurfaceChanged(width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        if (reloadRequested) {
            reloadRequested = false
            loadLayers()
        }
        shownOffset = if (running) ParallaxLayers.ease(shownOffset, targetOffset) else targetOffset
        layers.draw(shownOffset, unlockZoom(SystemClock.uptimeMillis()))
    }

    private fun unlockZoom(now: Long): Float {
        val unlocked = ParallaxWallpaperService.unlocked
        if (unlocked && !wasUnlocked) zoomStart = now
        wasUnlocked = unlocked
        if (zoomStart < 0) return 1f
        val zoom = zoomAt(now - zoomStart, ParallaxWallpaperService.ZOOM_OUT_TIME)
        if (zoom == 1f) zoomStart = -1L
        return zoom
    }

    private fun backgroundId(): String {
        previewId?.let { return it }
        @Suppress("DEPRECATION")
        return PreferenceManager.getDefaultSharedPreferences(appContext)
            .getString(Constants.PREF_BACKGROUND, Constants.PREF_BACKGROUND_DEFAULT)
            ?: Constants.PREF_BACKGROUND_DEFAULT
    }

    private fun loadLayers() {
        val id = backgroundId()
        val bitmaps = WallpaperDownloader.layerFiles(appContext, id).mapNotNull { ParallaxLayers.decodeLayer(it) }
        layers.setLayers(bitmaps)
        loadedId = id
    }
}
