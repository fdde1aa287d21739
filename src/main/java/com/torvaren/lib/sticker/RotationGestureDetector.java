/*
 * Tracks up to two pointers and reports how far the line between them has turned since the second
 * one landed. ACTION_DOWN picks the first pointer and ACTION_POINTER_DOWN the second and the start
 * angle. ACTION_MOVE updates angle and calls the listener, and lifting or cancelling empties slots
 * so a new second finger starts afresh.
 */
package com.torvaren.lib.sticker;

import android.view.MotionEvent;

/**
 * Two-finger rotation: getAngle is the turn in degrees of the line between the two fingers since
 * the second finger went down.
 */
public class RotationGestureDetector {
    private static final int INVALID_POINTER_ID = -1;

    public interface OnRotationGestureListener {
        void OnRotation(RotationGestureDetector rotationDetector);
    }

    private final OnRotationGestureListener listener;
    private int ptrId1 = INVALID_POINTER_ID;
    private int ptrId2 = INVALID_POINTER_ID;
    /**
     * Line angle in degrees when the second pointer went down; the zero point for angle.
     */
    private float startAngle;
    private float angle;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ptrId1 = event.getPointerId(event.getActionIndex());
                ptrId2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers beyond two are ignored; only filling an empty second slot restarts the
                // measurement at 0.
                if (ptrId2 == INVALID_POINTER_ID) {
                    ptrId2 = event.getPointerId(event.getActionIndex());
                    startAngle = lineAngle(event);
                    angle = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Both ids must still be in this event, since findPointerIndex gives -1 for an
                // absent id and lineAngle would then read index -1.
                if (ptrId1 != INVALID_POINTER_ID && ptrId2 != INVALID_POINTER_ID
                        && event.findPointerIndex(ptrId1) >= 0 && event.findPointerIndex(ptrId2) >= 0) {
                    // Example: start 170, now -170 gives -340, which normalize turns into a 20
                    // degree turn.
                    angle = normalize(lineAngle(event) - startAngle);
                    if (listener != null) {
                        listener.OnRotation(this);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int id = event.getPointerId(event.getActionIndex());
                if (id == ptrId1 || id == ptrId2) {
                    if (id == ptrId1) {
                        // A finger that stays down takes over; a pointer-up always leaves one.
                        ptrId1 = ptrId2 != INVALID_POINTER_ID ? ptrId2
                                : event.getPointerId(event.getActionIndex() == 0 ? 1 : 0);
                    }
                    // The second slot is emptied whichever tracked finger lifted, so rotation
                    // pauses until another finger sets a new start angle.
                    ptrId2 = INVALID_POINTER_ID;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ptrId1 = INVALID_POINTER_ID;
                ptrId2 = INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    private float lineAngle(MotionEvent event) {
        int i1 = event.findPointerIndex(ptrId1);
        int i2 = event.findPointerIndex(ptrId2);
        // atan2 of the vector from pointer 1 to pointer 2; with screen y growing downward, a
        // rising angle is a clockwise turn.
        return (float) Math.toDegrees(Math.atan2(event.getY(i2) - event.getY(i1), event.getX(i2) - event.getX(i1)));
    }

    /**
     * Brings an angle into -180..180.
     */
    private static float normalize(float degrees) {
        float d = degrees % 360f;
        if (d > 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }
}
