package com.torvaren.lib.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one sticker over its children and lets a handle's icon event zoom and rotate it around
 * its centre, measured from where the touch went down.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerZoomFinished(@NonNull Sticker sticker);
    }

    private Sticker currentSticker;
    private OnStickerOperationListener onStickerOperationListener;

    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final PointF midPoint = new PointF();
    private final float[] point = new float[2];
    private final float[] tmp = new float[2];
    private float oldDistance;
    private float oldRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Makes sticker the current one and draws it.
     */
    public void addSticker(@NonNull Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public StickerView setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticker != null) {
            currentSticker.draw(canvas);
        }
    }

    /**
     * A touch down records the sticker's matrix and the finger's distance and angle from the
     * sticker's centre; zoomAndRotateCurrentSticker measures from there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentSticker == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentSticker.getMappedCenterPoint(midPoint, point, tmp);
            oldDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
            oldRotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
            downMatrix.set(currentSticker.getMatrix());
        }
        return true;
    }

    /**
     * Scales the current sticker by the finger's distance from the centre and turns it by the
     * finger's angle, both relative to the touch down.
     */
    public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {
        if (currentSticker == null || oldDistance == 0f) {
            return;
        }
        float newDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        float newRotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        currentSticker.setMatrix(moveMatrix);
        invalidate();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
