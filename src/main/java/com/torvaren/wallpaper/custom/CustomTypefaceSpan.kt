/*
 * A TypefaceSpan that draws and measures text with a given Typeface object instead of a family
 * name. Drawing and measuring both go through one helper, so widths match what is drawn. The
 * helper also fakes any bold or italic that the paint's old style had but the new typeface lacks.
 */
package com.torvaren.wallpaper.custom

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0
            // Gets the style bits the old paint had that tf lacks. For example, an old BOLD_ITALIC
            // (3) with a BOLD (1) tf gives 3 and not 1, which is 2 (ITALIC), so only the skew is
            // faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
