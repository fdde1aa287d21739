/*
 * Image view that clips its drawing to a rounded rectangle matching its bounds.
 */
package com.torvaren.wallpaper.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels for both axes of each corner.
     */
    private float radius = 20.0f;
    private Path path;
    private RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows size changes after layout.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        // Clip the drawing to a rounded rectangle covering the view
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw trims the image drawn next; the reset keeps shapes from
        // earlier frames out of the reused path.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

}
