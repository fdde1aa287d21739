package com.torvaren.lib.sticker;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * What a sticker handle does with the touch that started on it.
 */
public interface StickerIconEvent {
    void onActionDown(@NonNull StickerView stickerView, @NonNull MotionEvent event);

    void onActionMove(@NonNull StickerView stickerView, @NonNull MotionEvent event);

    void onActionUp(@NonNull StickerView stickerView, @NonNull MotionEvent event);
}
