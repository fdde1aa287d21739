package com.torvaren.wallpaper.service

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * A WallpaperService whose engines draw with OpenGL ES through a GLSurfaceView's GL thread, bound
 * to the engine's surface instead of a window. Subclasses configure the engine in onCreate the
 * way they would a GLSurfaceView: client version, context preservation, then the renderer.
 * Drawing pauses while the wallpaper is hidden.
 */
abstract class GLWallpaperService : WallpaperService() {

    open inner class GLEngine : Engine() {
        private var glSurfaceView: WallpaperGLSurfaceView? = null
        private var rendererSet = false

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            glSurfaceView = WallpaperGLSurfaceView(this@GLWallpaperService)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (rendererSet) {
                if (visible) glSurfaceView?.onResume() else glSurfaceView?.onPause()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            glSurfaceView?.onDestroy()
            glSurfaceView = null
        }

        fun setEGLContextClientVersion(version: Int) {
            glSurfaceView?.setEGLContextClientVersion(version)
        }

        fun setPreserveEGLContextOnPause(preserve: Boolean) {
            glSurfaceView?.preserveEGLContextOnPause = preserve
        }

        /**
         * Starts the GL thread with this renderer; a null renderer is ignored.
         */
        fun setRenderer(renderer: GLSurfaceView.Renderer?) {
            if (renderer == null) return
            glSurfaceView?.setRenderer(renderer)
            rendererSet = true
        }

        /**
         * A GLSurfaceView that renders into the engine's surface: it hands out the engine's
         * SurfaceHolder, so it gets that surface's callbacks and draws on it.
         */
        inner class WallpaperGLSurfaceView(context: Context) : GLSurfaceView(context) {
            override fun getHolder(): SurfaceHolder = this@GLEngine.surfaceHolder

            /**
             * The view is never attached to a window, so detaching is what stops its GL thread.
             */
            fun onDestroy() {
                super.onDetachedFromWindow()
            }
        }
    }
}
