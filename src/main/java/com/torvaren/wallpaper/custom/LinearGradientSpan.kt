package com.torvaren.wallpaper.custom

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints gradientText with a left-to-right gradient from startColor to endColor. fullText is the
 * whole line the span sits in: the width of the text before gradientText places the gradient's
 * start, since the shader works in line coordinates.
 */
class LinearGradientSpan(
    private val fullText: String,
    private val gradientText: String,
    private val startColor: Int,
    private val endColor: Int
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        val start = fullText.indexOf(gradientText).coerceAtLeast(0)
        val x0 = tp.measureText(fullText, 0, start)
        val x1 = x0 + tp.measureText(gradientText)
        tp.shader = LinearGradient(x0, 0f, x1, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
