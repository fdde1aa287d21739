/*
 * Image view base class that draws dashed crosshair guides over a SquareSticker while that
 * sticker's rotation is snapped to a right angle. setPathPositions builds one vertical and one
 * horizontal line in the sticker's own coordinates. rotateSticker decides whether the angle snaps
 * and records the result in isOrthogonal, and drawerOrthogonal reads that flag, maps the lines
 * through the sticker's matrix and draws them only while it is set. The paint and every path are
 * created once in initView, and each later call reuses them.
 */
package com.torvaren.wallpaper.screen.main.square;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BaseView extends AppCompatImageView {

    protected Paint         dashPaint;
    protected Path          dashPathVertical, dashPathHorizontal;
    /**
     * Scratch paths that receive the matrix-transformed copies on each draw, so drawing allocates
     * no new paths.
     */
    protected Path          dashPathVerticalTemp, dashPathHorizontalTemp;
    /**
     * Base angle in degrees to which rotateSticker adds the requested change; this class reads it
     * but never assigns it after initialisation.
     */
    protected float         downCurAngle = 0;
    protected boolean       isOrthogonal;

    public BaseView(Context context) {
        super(context);
        initView();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Runs from every constructor; an override that skips super leaves dashPaint and the paths
     * null, and the other methods here would then fail.
     */
    protected void initView() {
        initOrthogonal();
    }


    // -------------------------------------------------------------------------
    //                              ORTHOGONAL STICKER
    // -------------------------------------------------------------------------

    private void initOrthogonal() {
        dashPaint = new Paint();
        dashPathVerticalTemp = new Path();
        dashPathHorizontalTemp = new Path();
        dashPathVertical = new Path();
        dashPathHorizontal = new Path();
        isOrthogonal = false;

        // Strokes are 5 pixels wide, with dashes of 5 pixels on and 5 pixels off starting at phase
        // 0.
        dashPaint.setStrokeWidth(5.0f);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }


    protected void setPathPositions(SquareSticker sticker) {
        if (sticker == null) return;

        // Each guide is inset by one eighth of the sticker's size at both ends. For example, a 400
        // by 200 sticker gets a vertical line at x=200 from y=25 to 175 and a horizontal line at
        // y=100 from x=50 to 350.
        float offsetX = sticker.getWidth()/8f, offsetY = sticker.getHeight()/8f;

        // Resetting stops segments from an earlier sticker from piling up in the same paths.
        dashPathVertical.reset();
        dashPathHorizontal.reset();


        dashPathVertical.moveTo(sticker.getWidth() / 2f, offsetY);
        dashPathVertical.lineTo(sticker.getWidth() / 2f, sticker.getHeight() - offsetY);

        dashPathHorizontal.moveTo(offsetX, sticker.getHeight() / 2f);
        dashPathHorizontal.lineTo(sticker.getWidth() - offsetX, sticker.getHeight() / 2f);
    }


    // Snaps the rotation to the nearest multiple of 90 degrees when within 4 degrees of it
    protected float rotateSticker(SquareSticker sticker, float angleToSet) {
        float newAngle;

        if (sticker == null) {
            // With no sticker the requested change passes through unchanged, and isOrthogonal
            // keeps its previous value.
            return angleToSet;
        }
        newAngle = downCurAngle + angleToSet;

        // Rounds to the nearest multiple of 90. With downCurAngle 0 and a request of 87, 87/90
        // rounds to 1, giving 90; the gap of 3 is within 4, so the angle snaps. A request of 85
        // leaves a gap of 5 and is not snapped; -88 snaps to -90.
        float newAngleToCurrent = Math.round(newAngle / 90) * 90;

        float delta = Math.abs(newAngleToCurrent - newAngle);
        if (delta <= 4 && delta >= 0) {
            isOrthogonal = true;
            newAngle = newAngleToCurrent;
        } else {
            isOrthogonal = false;
        }
        // The result is the change relative to downCurAngle, not the absolute angle, so the caller
        // applies it on top of the starting angle.
        angleToSet = newAngle - downCurAngle;

        return angleToSet;
    }


    protected void drawerOrthogonal(Canvas canvas, SquareSticker sticker) {
        if (sticker == null) return;
        if (isOrthogonal) {
            // The guide paths are in sticker-local coordinates, so transforming them by the
            // sticker's current matrix lays them over the moved, scaled and rotated sticker. The
            // source paths stay unchanged.
            dashPathVertical.transform(sticker.getMatrix(), dashPathVerticalTemp);
            dashPathHorizontal.transform(sticker.getMatrix(), dashPathHorizontalTemp);

            canvas.drawPath(dashPathVerticalTemp, dashPaint);
            canvas.drawPath(dashPathHorizontalTemp, dashPaint);
        }
    }
}
