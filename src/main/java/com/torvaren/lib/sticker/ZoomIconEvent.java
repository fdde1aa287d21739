/*
 * Zoom handle behaviour: each move zooms and rotates the current sticker, and release tells any
 * registered listener that zooming finished.
 */
package com.torvaren.lib.sticker;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(@NonNull final StickerView stickerView, @NonNull final MotionEvent event) {

    }

    @Override
    public void onActionUp(@NonNull final StickerView stickerView, @NonNull final MotionEvent event) {
        // The listener is optional; without one, release does nothing.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onActionMove(@NonNull final StickerView stickerView, @NonNull final MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }
}
