/*
 * Sticker that renders one bitmap, held in mBitmapXor, through a transformation matrix, and takes
 * its width and height from that bitmap. Every draw overload returns early when no bitmap is set;
 * otherwise it draws with anti-aliasing, dithering and bitmap filtering on. The overloads differ
 * in whether they use the sticker's own matrix or a supplied one, and whether they receive a
 * paint. The stored alpha is recorded and reported through getAlphaIcon, but no draw method
 * applies it. After release the sticker draws nothing and reports a size of zero.
 */
package com.torvaren.wallpaper.screen.main.square;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvaren.lib.sticker.Sticker;

public class SquareSticker extends Sticker {

    private Bitmap mBitmapXor;

    private int alpha;

    public SquareSticker(Bitmap bitmap) {
        this.mBitmapXor = bitmap;
        // Starts fully opaque on the 0 to 255 scale.
        this.alpha      = 255;
    }

    public void setBitmapXor(Bitmap bitmap) {
        this.mBitmapXor = bitmap;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mBitmapXor == null) return;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(mBitmapXor, getMatrix(), paint);
    }

    public void draw(Canvas canvas, Paint paint) {
        if (mBitmapXor == null) return;
        // A null paint is replaced with a new one. A paint the caller supplies is changed in
        // place, so its anti-alias, dither and filter flags stay set after the call.
        if(paint == null) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(mBitmapXor, getMatrix(), paint);
    }

    public void draw(Canvas canvas, Matrix matrix, Paint paint) {
        if (mBitmapXor == null) return;
        if(paint == null) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Uses the given matrix instead of getMatrix(), which lets the same bitmap be drawn at
        // another position or scale.
        canvas.drawBitmap(mBitmapXor, matrix, paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Matrix matrix) {
        if (canvas == null) {
            return;
        }
        if (mBitmapXor == null) return;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(mBitmapXor, matrix, paint);
    }

    @Override
    public Drawable getDrawable() {
        // The content is a bitmap, so no Drawable is exposed; setDrawable likewise returns null
        // instead of this sticker, so its result cannot be chained.
        return null;
    }

    @Override
    public Sticker setDrawable(@NonNull Drawable drawable) {
        return null;
    }

    @Nullable
    public Bitmap getBitmapXor() {
        return mBitmapXor;
    }

    @Override
    public int getHeight() {
        // Returns 0 while no bitmap is held, for example after release; BaseView.setPathPositions
        // then places both guides at the origin.
        return mBitmapXor == null ? 0 : mBitmapXor.getHeight();
    }

    @Override
    public int getWidth() {
        return mBitmapXor == null ? 0 : mBitmapXor.getWidth();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int getAlphaIcon() {
        return alpha;
    }

    @Override
    public void release() {
        super.release();
        // The bitmap passed in is recycled here, so no other holder may use it after release. An
        // already recycled bitmap is skipped, and the field is cleared in both cases so later
        // draws return early until setBitmapXor supplies a new bitmap.
        if (mBitmapXor != null && !mBitmapXor.isRecycled()) {
            mBitmapXor.recycle();
        }
        mBitmapXor = null;
    }
}
