/*
 * GLSurfaceView that requests an OpenGL ES 2.0 context and attaches a TutorialRenderer built from
 * the view's context; start forwards to that renderer.
 */
package com.torvaren.wallpaper.screen.welcome

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class GLTutorialPreview : GLSurfaceView {
    private lateinit var renderer: TutorialRenderer
    private val tutorialContext: Context

    constructor(context: Context) : super(context) {
        tutorialContext = context
        // Both constructors run init, so renderer is assigned before start can be called.
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        tutorialContext = context
        init()
    }

    fun init() {
        // Create an OpenGL ES 2.0 context
        setEGLContextClientVersion(2)


        // Set the Renderer for drawing on the GLSurfaceView
        renderer = TutorialRenderer(tutorialContext)
        // GLSurfaceView accepts setRenderer only once, so init must not run again.
        setRenderer(renderer)
    }

    fun start() {
        renderer.start()
    }
}
