package com.torvaren.lib.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable placed on a canvas by its own matrix. Sticker space runs from (0, 0) to
 * (getWidth(), getHeight()); the matrix maps it into view space.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final Matrix inverse = new Matrix();
    private final float[] inversePoint = new float[2];
    private Matrix drawMatrix;

    public Sticker() {
    }

    /**
     * The live matrix: changes made to the returned object move the sticker.
     */
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Copies the given matrix, so the caller may keep changing its own instance.
     */
    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /**
     * Stores a copy of matrix scaled by spacing, for draw(Canvas, boolean).
     */
    public void setDrawMatrix(Matrix matrix, float spacing) {
        drawMatrix = new Matrix(matrix);
        drawMatrix.postScale(spacing, spacing);
    }

    public abstract void draw(@NonNull Canvas canvas);

    public abstract void draw(@NonNull Canvas canvas, @NonNull Matrix matrix);

    /**
     * Draws with the matrix given to setDrawMatrix, or with the sticker's own matrix when none
     * was given.
     */
    public void draw(@NonNull Canvas canvas, boolean isUpdateRct) {
        draw(canvas, drawMatrix != null ? drawMatrix : matrix);
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    public abstract Sticker setAlpha(int alpha);

    public abstract int getAlphaIcon();

    /**
     * Rotation of the matrix in degrees, with the sign Matrix.postRotate uses.
     */
    public float getCurrentAngle() {
        matrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    /**
     * Maps the sticker's centre into view space: src receives the centre in sticker space,
     * mappedPoints its mapped position, and dst is set to that position.
     */
    public void getMappedCenterPoint(@NonNull PointF dst, @NonNull float[] mappedPoints, @NonNull float[] src) {
        src[0] = getWidth() / 2f;
        src[1] = getHeight() / 2f;
        matrix.mapPoints(mappedPoints, src);
        dst.set(mappedPoints[0], mappedPoints[1]);
    }

    /**
     * True when the view-space point {x, y} lies on the sticker.
     */
    public boolean contains(@NonNull float[] point) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(inversePoint, point);
        return inversePoint[0] >= 0 && inversePoint[0] <= getWidth()
                && inversePoint[1] >= 0 && inversePoint[1] <= getHeight();
    }

    /**
     * Frees what the sticker holds. Subclasses release their own content and call this.
     */
    public void release() {
        drawMatrix = null;
    }
}
