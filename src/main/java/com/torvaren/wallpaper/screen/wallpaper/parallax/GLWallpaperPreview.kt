package com.torvaren.wallpaper.screen.wallpaper.parallax

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Shows a downloaded parallax wallpaper before it is set. A horizontal drag across the view plays
 * the part of the home screen's page position: the left edge is the first page, the right edge
 * the last.
 */
class GLWallpaperPreview : GLSurfaceView {
    private var renderer: MyRenderer? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Sets up GL for the wallpaper with this id. Only the first call on a view counts: a
     * GLSurfaceView takes one renderer.
     */
    fun init(id: String) {
        if (renderer != null) return
        setEGLContextClientVersion(2)
        renderer = MyRenderer(context, id).also { setRenderer(it) }
    }

    /**
     * Resumes drawing; does nothing before init.
     */
    fun start() {
        val r = renderer ?: return
        onResume()
        r.start()
    }

    /**
     * Pauses drawing; does nothing before init.
     */
    fun stop() {
        val r = renderer ?: return
        r.stop()
        onPause()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = renderer ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (width > 0) r.setOffset(event.x / width)
            }
        }
        return true
    }
}
