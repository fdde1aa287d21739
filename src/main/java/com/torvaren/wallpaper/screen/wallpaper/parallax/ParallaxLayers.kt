package com.torvaren.wallpaper.screen.wallpaper.parallax

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * GLES 2 drawing of a parallax wallpaper: its layers, back to front, as full-screen textured
 * quads. All layers share one cover scale, so they line up at offset 0.5; layer i of n is shifted
 * horizontally by (1 - 2 * offset) * MAX_SHIFT * (i + 1) / n in GL units, so the front layers move
 * most. The cover scale leaves MAX_SHIFT of margin on each side, so no edge shows. Every method
 * but the companion's must run on the GL thread.
 */
class ParallaxLayers {

    companion object {
        /** Largest shift (front layer) in GL units, where the screen spans 2. */
        const val MAX_SHIFT = 0.1f

        /** Share of the remaining distance the shown offset moves toward the target each frame. */
        const val EASING = 0.15f

        private const val MAX_TEXTURE_SIDE = 2048

        private const val VERTEX_SHADER = """
            attribute vec2 aPosition;
            attribute vec2 aTexCoord;
            uniform vec2 uScale;
            uniform vec2 uTranslate;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = vec4(aPosition * uScale + uTranslate, 0.0, 1.0);
                vTexCoord = aTexCoord;
            }
        """

        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D uTexture;
            varying vec2 vTexCoord;
            void main() {
                gl_FragColor = texture2D(uTexture, vTexCoord);
            }
        """

        /** x, y, s, t per vertex; a triangle strip over the whole screen, bitmap top at the top. */
        private val QUAD = floatArrayOf(
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f
        )

        /** Horizontal shift of layer index (0 = back) of count at the given offset (0..1). */
        fun layerShift(index: Int, count: Int, offset: Float): Float =
            (1f - 2f * offset) * MAX_SHIFT * (index + 1) / count

        /** The next shown offset when moving from current toward target. */
        fun ease(current: Float, target: Float): Float = current + (target - current) * EASING

        /**
         * Scale of the unit quad so a bitmap of this size covers the surface keeping its aspect
         * ratio (the overflow is cropped), plus the parallax margin, times zoom.
         */
        fun coverScale(bitmapWidth: Int, bitmapHeight: Int, surfaceWidth: Int, surfaceHeight: Int, zoom: Float): FloatArray {
            val bitmapAspect = bitmapWidth.toFloat() / bitmapHeight
            val surfaceAspect = surfaceWidth.toFloat() / surfaceHeight
            val base = (1f + MAX_SHIFT) * zoom
            return if (bitmapAspect > surfaceAspect) {
                floatArrayOf(base * bitmapAspect / surfaceAspect, base)
            } else {
                floatArrayOf(base, base * surfaceAspect / bitmapAspect)
            }
        }

        /** Decodes an image file at no more than MAX_TEXTURE_SIDE per side; null if unreadable. */
        fun decodeLayer(file: File): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            while (bounds.outWidth / sample > MAX_TEXTURE_SIDE || bounds.outHeight / sample > MAX_TEXTURE_SIDE) sample *= 2
            return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }

    private val quad: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD).apply { position(0) }

    private var program = 0
    private var aPosition = 0
    private var aTexCoord = 0
    private var uScale = 0
    private var uTranslate = 0
    private var uTexture = 0
    private var textures = IntArray(0)
    private var widths = IntArray(0)
    private var heights = IntArray(0)
    private var surfaceWidth = 1
    private var surfaceHeight = 1

    val layerCount: Int get() = textures.size

    /**
     * Builds the program for a new GL context; textures of an earlier context are gone with it.
     */
    fun onSurfaceCreated() {
        program = linkProgram(compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER), compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        aPosition = GLES20.glGetAttribLocation(program, "aPosition")
        aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        uScale = GLES20.glGetUniformLocation(program, "uScale")
        uTranslate = GLES20.glGetUniformLocation(program, "uTranslate")
        uTexture = GLES20.glGetUniformLocation(program, "uTexture")
        textures = IntArray(0)
        widths = IntArray(0)
        heights = IntArray(0)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        // GLUtils uploads premultiplied alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        surfaceWidth = width.coerceAtLeast(1)
        surfaceHeight = height.coerceAtLeast(1)
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * Replaces the layers (back to front) with these bitmaps, which are recycled once uploaded.
     */
    fun setLayers(bitmaps: List<Bitmap>) {
        if (textures.isNotEmpty()) GLES20.glDeleteTextures(textures.size, textures, 0)
        textures = IntArray(bitmaps.size)
        widths = IntArray(bitmaps.size)
        heights = IntArray(bitmaps.size)
        if (bitmaps.isEmpty()) return
        GLES20.glGenTextures(bitmaps.size, textures, 0)
        bitmaps.forEachIndexed { i, bitmap ->
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i])
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            widths[i] = bitmap.width
            heights[i] = bitmap.height
            bitmap.recycle()
        }
    }

    /**
     * Clears to black, then draws every layer at this offset (0..1) and zoom (1 = cover).
     */
    fun draw(offset: Float, zoom: Float) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (program == 0 || textures.isEmpty()) return
        GLES20.glUseProgram(program)
        quad.position(0)
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(aPosition)
        quad.position(2)
        GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(aTexCoord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glUniform1i(uTexture, 0)
        for (i in textures.indices) {
            val scale = coverScale(widths[i], heights[i], surfaceWidth, surfaceHeight, zoom)
            GLES20.glUniform2f(uScale, scale[0], scale[1])
            GLES20.glUniform2f(uTranslate, layerShift(i, textures.size, offset) * zoom, 0f)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i])
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
        GLES20.glDisableVertexAttribArray(aPosition)
        GLES20.glDisableVertexAttribArray(aTexCoord)
    }

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw IllegalStateException("shader compile failed: $log")
        }
        return shader
    }

    private fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        if (status[0] == 0) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw IllegalStateException("program link failed: $log")
        }
        return program
    }
}
