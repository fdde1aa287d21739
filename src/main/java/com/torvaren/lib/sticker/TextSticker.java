/*
 * Renders a text sticker: a backing bitmap drawable sized to the text, an optional solid or
 * gradient rounded background, and a StaticLayout of the text, all drawn under the sticker's
 * matrix. resizeText does the central work. It measures the text at the maximum size and rebuilds
 * the backing bitmap to fit the width and line count. It then steps the text size down until the
 * layout fits, ellipsizes at the minimum size, and stores the layout that every draw method reads.
 * The padding, font and line-spacing setters call resizeText; setText does not. The nested
 * rotation listener snaps gesture angles to right angles and sets the flag onDraw uses to decide
 * whether to stroke the dash guide paths.
 */
package com.torvaren.lib.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torvaren.wallpaper.R;

public class TextSticker extends Sticker {
    /**
     * Gradient directions for getShader; each name gives where the gradient starts and ends, e.g.
     * TR_BL runs from the top-right corner to the bottom-left corner.
     */
    public static final int TOP_BOTTOM = 1;
    public static final int TR_BL = 2;
    public static final int RIGHT_LEFT = 3;
    public static final int BR_TL = 4;
    public static final int BOTTOM_TOP = 5;
    public static final int BL_TR = 6;
    public static final int LEFT_RIGHT = 7;
    public static final int TL_BR = 8;
    /**
     * Appended by resizeText when text is cut off at the minimum size.
     */
    private static final String mEllipsis = "…";
    /**
     * In sp; converted to pixels with scaledDensity in the constructors.
     */
    private static final float MAX_TEXT_SIZE = 50;
    /**
     * Fixed horizontal inset on each side of the text, added to paddingWidth, so the total
     * horizontal margin is (paddingWidth + 100) * 2.
     */
    private static final int PADDING_WIDTH_FINAL = 100;
    /**
     * Fixed vertical inset on each side, added to paddingHeight when resizeText computes the
     * bitmap height.
     */
    private static final int PADDING_HEIGHT_FINAL = 30;
    private final Context context;
    private final TextPaint textPaint;
    private Drawable drawable;
    /**
     * Rectangle the backing drawable is drawn into, reset to the drawable's intrinsic size
     * whenever the drawable is replaced through setDrawable or resizeText.
     */
    private Rect realBounds;
    /**
     * Area the text is placed in; when its width equals the drawable width, the draw code uses the
     * fixed insets, otherwise it places the layout at this rect's left edge.
     */
    private Rect textRect;
    /**
     * Built by resizeText or setTextAlign; every draw method dereferences it, so one of those must
     * run before drawing.
     */
    private StaticLayout staticLayout;
    private Layout.Alignment alignment;
    /**
     * Bitmap owned by this sticker; resizeText recycles and replaces it, and release recycles it.
     */
    private Bitmap bitmapDrawable = null;
    private String text = "";
    private int textSize;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private float minTextSizePixels, maxTextSizePixels;
    private int backgroundColor, backgroundBorder, backgroundAlpha, paddingWidth, paddingHeight;
    private ShadowItem mTextShadow;
    private String mFontPath = null;
    private Paint dashPaint;
    private Path dashPathHorizontal;
    private Path dashPathVertical;
    private Path dashPathHorizontalTemp;
    private Path dashPathVerticalTemp;
    /**
     * Kept so setTextColor can reapply it, because Paint.setColor also replaces the paint's alpha
     * with the colour's own.
     */
    private int alpha = 255;
    private int textColor;

    /**
     * save shader gradient text
     **/
    private int mMaxWidth;
    /**
     * -1 means the text uses a solid colour rather than a gradient.
     */
    private int mCurTextGradient = -1;
    private boolean isTextColor = true;

    /**
     * save shader gradient bg
     **/
    private int mCurBgGradient = -1;
    private boolean isBackgroundColor = true;
    /**
     * Background gradient paint; setBackgroundColor nulls it, so onDraw then falls through to the
     * colour branch.
     */
    private Paint mGradientPaint = new Paint();
    private RotationGestureDetector mRotationDetector;
    /**
     * Tolerance in degrees used by the rotation listener to snap angles.
     */
    float epsilon;
    /**
     * Gesture angle recorded by the listener on its previous call, possibly snapped.
     */
    float finalAngle;
    /**
     * Set when the last gesture step snapped to a right angle; onDraw draws dash guides only then.
     */
    boolean isOrthogonal;
    /**
     * Copy of the matrix set through setDrawMatrix; draw(Canvas, boolean) reads it.
     */
    private Matrix drawMatrix;
    RotationGestureDetector.OnRotationGestureListener rotateListener;

    public Rect getRealBounds() {
        return realBounds;
    }
    /**
     * A null drawable makes the delegate constructor use the transparent-background resource.
     */
    public TextSticker(@NonNull final Context context) {
        this(context, null);
    }

    /**
     * Auto-sizing constructor: starts from a 400x400 placeholder bitmap with a transparent
     * background and no padding, and a positive maxWidth enables wrapping in resizeText.
     */
    public TextSticker(final Context context, final int maxWidth, final String str) {
        super();
        this.context = context;
        text = str;
        mMaxWidth = maxWidth - 10;
        minTextSizePixels = convertSpToPx(6);
        maxTextSizePixels = convertSpToPx(MAX_TEXT_SIZE);
        bitmapDrawable = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        drawable = new BitmapDrawable(context.getResources(), bitmapDrawable);
        backgroundColor = Color.TRANSPARENT;
        backgroundBorder = 0;
        backgroundAlpha = 255;
        paddingWidth = 0;
        paddingHeight = 0;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        alignment = Layout.Alignment.ALIGN_CENTER;
        // The paint starts at the maximum size; resizeText shrinks it from there.
        textPaint.setTextSize(maxTextSizePixels);
        initDashPath();
    }

    /**
     * Fixed-drawable constructor: sizes come from the given drawable, and the red background with
     * alpha 100, a 30 px radius and 100 px padding are defaults the setters override.
     */
    public TextSticker(final Context context, final Drawable drawable) {
        super();
        mMaxWidth = 0;
        this.context = context;
        this.drawable = drawable;
        if (drawable == null) {
            this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        }
        backgroundColor = Color.RED;
        backgroundBorder = 30;
        backgroundAlpha = 100;
        paddingWidth = 100;
        paddingHeight = 100;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        minTextSizePixels = convertSpToPx(6);
        maxTextSizePixels = convertSpToPx(MAX_TEXT_SIZE);
        alignment = Layout.Alignment.ALIGN_CENTER;
        textPaint.setTextSize(maxTextSizePixels);
        initDashPath();
    }

    /**
     * Derives the rotation in whole degrees from the skew-x and scale-x entries; a uniform scale
     * cancels in atan2. For a matrix from setRotate(30), MSKEW_X is -sin 30 and MSCALE_X is cos
     * 30, giving -30.
     */
    final float getMatrixRotation(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return Math.round(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    @Override
    public void setDrawMatrix(Matrix matrix, float spacing) {
        // Copies the matrix so later changes to the caller's instance do not move this drawing;
        // postScale then scales the whole transformed result about the canvas origin.
        drawMatrix = new Matrix();
        drawMatrix.set(matrix);
        drawMatrix.postScale(spacing, spacing);
    }

    @Override
    @SuppressLint("WrongCall")
    public void draw(@NonNull final Canvas canvas) {
        // The save made here is balanced by the final restore inside onDraw.
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);
        onDraw(canvas, matrix);
    }

    /**
     * Expects the caller to have saved the canvas and concatenated the matrix; it leaves the save
     * depth as it found it before the call.
     */
    private void onDraw(@NonNull final Canvas canvas, Matrix matrix) {
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }

        Paint paint = new Paint();
        boolean hasBackground = false;
        // A chosen background gradient takes precedence over the colour; alpha is applied here on
        // each draw because setBackgroundAlpha only stores the value.
        if (!isBackgroundColor && mGradientPaint != null) {
            mGradientPaint.setAlpha(backgroundAlpha);
            paint = mGradientPaint;
            hasBackground = true;
        } else if (backgroundColor != Color.TRANSPARENT) {
            paint.setColor(backgroundColor);
            paint.setAlpha(backgroundAlpha);
            hasBackground = true;
        }

        if (hasBackground) {
            final RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            int radius = backgroundBorder;
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // Restores and re-saves at the sticker matrix, so the text translation below starts
            // from a clean matrix state.
            canvas.restore();
            canvas.save();
            canvas.concat(matrix);
        }
        if (textRect.width() == getWidth()) {
            // Centres the layout vertically: a 200 px drawable with an 80 px layout gives a 60 px
            // offset.
            final int textVerticalPadding = getHeight() / 2 - staticLayout.getHeight() / 2;
            canvas.translate(PADDING_WIDTH_FINAL + paddingWidth, textVerticalPadding);
        } else {
            // Custom text region: starts at the region's left edge and centres the layout
            // vertically within the region's height.
            canvas.translate(textRect.left, textRect.top + textRect.height() / 2 - staticLayout.getHeight() / 2);
        }
        staticLayout.draw(canvas);
        // The final restore after this re-save returns the canvas to its state before draw, so the
        // dash paths are drawn in untransformed canvas coordinates.
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);


        canvas.restore();
        if (isOrthogonal) {
            if (dashPathVertical != null && dashPathHorizontal != null) {
                // Paths are transformed into the temp paths each frame, so the originals stay in
                // sticker coordinates.
                dashPathVertical.transform(getMatrix(), dashPathVerticalTemp);
                dashPathHorizontal.transform(getMatrix(), dashPathHorizontalTemp);
                canvas.drawPath(dashPathVerticalTemp, dashPaint);
                canvas.drawPath(dashPathHorizontalTemp, dashPaint);
            }
        }
    }

    /**
     * Same as draw(Canvas) but with a caller-supplied matrix; the dash guides in onDraw still use
     * getMatrix().
     */
    @Override
    @SuppressLint("WrongCall")
    public void draw(@NonNull final Canvas canvas, Matrix matrix) {
        canvas.save();
        canvas.concat(matrix);
        onDraw(canvas, matrix);
    }

    /**
     * Uses drawMatrix, so setDrawMatrix must be called first. This path draws no background.
     */
    @Override
    public void draw(@NonNull final Canvas canvas, final boolean isUpdateRct) {
        // The drawable and the text each get their own save/restore pair, so the text translation
        // does not carry over.
        Matrix matrix = drawMatrix;
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        if (textRect.width() == getWidth()) {
            final int textVerticalPadding = getHeight() / 2 - staticLayout.getHeight() / 2;
            canvas.translate(PADDING_WIDTH_FINAL + paddingWidth, textVerticalPadding);
        } else {
            canvas.translate(textRect.left, textRect.top + textRect.height() / 2 - staticLayout.getHeight() / 2);
        }
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // Size comes from the backing drawable, so replacing the drawable changes it; after
        // release the drawable is null and these must not be called.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        // Recycles the owned bitmap and drops the drawable, leaving the sticker unusable for
        // drawing.
        super.release();
        if (bitmapDrawable != null && !bitmapDrawable.isRecycled()) {
            bitmapDrawable.recycle();
        }
        if (drawable != null) {
            drawable = null;
        }
    }

    public TextSticker setTextSize(int textSizeSp) {
        // The value reaches the paint unconverted, so it acts as pixels; a later resizeText resets
        // the paint size from maxTextSizePixels.
        textPaint.setTextSize(textSizeSp);
        this.textSize = textSizeSp;
        return this;
    }

    public int getSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        textPaint.setAlpha(alpha);
        return this;
    }

    /**
     * set text color
     **/
    public TextSticker setTextColor(int textColor) {
        this.textColor = textColor;
        // Clears gradient state and any shader so the solid colour shows, then reapplies the
        // stored alpha that setColor replaced.
        this.mCurTextGradient = -1;
        isTextColor = true;
        textPaint.setColor(textColor);
        if (textPaint.getShader() != null) {
            textPaint.setShader(null);
        }
        textPaint.setAlpha(this.alpha);
        return this;
    }

    public int getCurGradient() {
        return mCurTextGradient;
    }

    public boolean getIsTextColor() {
        return isTextColor;
    }

    /**
     * set text gradient
     **/
    public void setTextGradient(int gradId, int direction, int[] listId) {
        textColor = -1111111111;
        this.mCurTextGradient = gradId;
        isTextColor = false;
        // The shader spans the drawable minus the fixed insets: a 600x200 drawable gives a 400x140
        // area. If either side is not positive or listId is null, the gradient id and flag still
        // change but the old shader stays.
        int w = getWidth() - PADDING_WIDTH_FINAL * 2;
        int h = getHeight() - PADDING_HEIGHT_FINAL * 2;
        if (w > 0 && h > 0 && listId != null) {
            Shader shader = getShader(direction, listId, w, h);
            textPaint.setShader(shader);
        }
    }

    public void setBackgroundPaddingWidth(int padding) {
        this.paddingWidth = padding;
        // Padding changes the bitmap size and wrap width, so the sticker is rebuilt.
        resizeText();
    }

    public void setBackgroundPaddingHeight(int padding) {
        this.paddingHeight = padding;
        resizeText();
    }

    /**
     * set bg color
     **/
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.isBackgroundColor = true;
        this.mCurBgGradient = -1;
        // Nulling the gradient paint makes onDraw use backgroundColor.
        this.mGradientPaint = null;
    }

    /**
     * set bg gradient
     **/
    public void setBackgroundGradient(int gradId, int direction, int[] listId) {
        // The shader spans the whole drawable at call time; a later resizeText does not rebuild
        // it. A failing shader, such as one with fewer than two colours, is printed and swallowed,
        // leaving the flags already set.
        try {
            backgroundColor = Color.TRANSPARENT;
            isBackgroundColor = false;
            this.mCurBgGradient = gradId;
            mGradientPaint = new Paint();
            mGradientPaint.setAntiAlias(true);
            mGradientPaint.setDither(true);
            mGradientPaint.setFilterBitmap(true);
            mGradientPaint.setColor(Color.WHITE);
            mGradientPaint.setAlpha(backgroundAlpha);
            Shader shader = getShader(direction, listId, getWidth(), getHeight());
            mGradientPaint.setShader(shader);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean getIsBackgroundColor() {
        return isBackgroundColor;
    }

    public int getCurBgGradient() {
        return mCurBgGradient;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        // Stored only; onDraw applies it to whichever background paint is used.
        this.backgroundAlpha = backgroundAlpha;
    }

    public void setBackgroundBorder(int backgroundBorder) {
        this.backgroundBorder = backgroundBorder;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public int getBackgroundBorder() {
        return backgroundBorder;
    }

    public int getPaddingWidth() {
        return this.paddingWidth;
    }

    public int getPaddingHeight() {
        return this.paddingHeight;
    }

    /**
     * Maps a direction to start and end points; colours are spaced evenly because positions are
     * null, and CLAMP extends the end colours. LEFT_RIGHT with width 300 runs from (0,0) to
     * (300,0). Unknown directions return null.
     */
    public static Shader getShader(int direction, int[] listColors, int width, int height) {
        Shader shader = null;
        switch (direction) {
            case TOP_BOTTOM:
                shader = new LinearGradient(0, 0, 0, height, listColors, null, Shader.TileMode.CLAMP);
                break;
            case TR_BL:
                shader = new LinearGradient(width, 0, 0, height, listColors, null, Shader.TileMode.CLAMP);
                break;
            case RIGHT_LEFT:
                shader = new LinearGradient(width, 0, 0, 0, listColors, null, Shader.TileMode.CLAMP);
                break;
            case BR_TL:
                shader = new LinearGradient(width, height, 0, 0, listColors, null, Shader.TileMode.CLAMP);
                break;
            case BOTTOM_TOP:
                shader = new LinearGradient(0, height, 0, 0, listColors, null, Shader.TileMode.CLAMP);
                break;
            case BL_TR:
                shader = new LinearGradient(0, height, width, 0, listColors, null, Shader.TileMode.CLAMP);
                break;
            case LEFT_RIGHT:
                shader = new LinearGradient(0, 0, width, 0, listColors, null, Shader.TileMode.CLAMP);
                break;
            case TL_BR:
                shader = new LinearGradient(0, 0, width, height, listColors, null, Shader.TileMode.CLAMP);
                break;
            default:
                break;
        }
        return shader;
    }

    @Override
    public int getAlphaIcon() {
        return this.alpha;
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public TextSticker setTextDrawable(@NonNull final Drawable drawable) {
        // Replaces the drawable without resetting realBounds or textRect, which keep the old size.
        this.drawable = drawable;
        return this;
    }

    /**
     * set drawable normal
     **/
    @Override
    public TextSticker setDrawable(@NonNull final Drawable drawable) {
        this.drawable = drawable;
        // Both rects follow the new drawable's intrinsic size.
        realBounds.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    /**
     * set drawable change
     **/
    public TextSticker setDrawable(@NonNull final Drawable drawable, @Nullable final Rect region) {
        this.drawable = drawable;
        realBounds.set(0, 0, getWidth(), getHeight());
        // A null region means full-size text; otherwise onDraw places the text using the region.
        if (region == null) {
            textRect.set(0, 0, getWidth(), getHeight());
        } else {
            textRect.set(region.left, region.top, region.right, region.bottom);
        }
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /**
     * set font
     **/
    public TextSticker setTextFont(@Nullable final Typeface typeface, String path) {
        textPaint.setTypeface(typeface);
        // A non-null path adds 50 px to the measured width in resizeText.
        mFontPath = path;
        resizeText();
        return this;
    }

    public String getTextFont() {
        return mFontPath;
    }

    /**
     * set shadow
     **/
    public TextSticker setTextShadow(@Nullable ShadowItem textShadow) {
        // A null shadow leaves the previous shadow on the paint.
        if (textShadow != null) {
            mTextShadow = textShadow;
            textPaint.setShadowLayer(mTextShadow.getRadius(), mTextShadow.getX(), mTextShadow.getY(),
                    mTextShadow.getColorShadow());
        }
        return this;
    }

    public ShadowItem getTextShadow() {
        return mTextShadow;
    }

    public TextSticker setTextStroke() {
        return this;
    }

    /**
     * set align
     **/
    public TextSticker setTextAlign(@NonNull final Layout.Alignment alignment) {
        this.alignment = alignment;
        // Rebuilds the layout immediately at the current paint size; when the margins exceed the
        // rect width, the width falls back to 100 px.
        int w = textRect.width() - (paddingWidth + PADDING_WIDTH_FINAL) * 2;
        if (w <= 0) w = PADDING_WIDTH_FINAL;
        final StaticLayout sl = new StaticLayout(text, textPaint, w, alignment, lineSpacingMultiplier,
                lineSpacingExtra, true);
        this.staticLayout = sl;
        return this;
    }

    public Layout.Alignment getTextAlign() {
        return this.alignment;
    }

    /**
     * set max text size
     **/
    public TextSticker setMaxTextSize(float maxTextSizeSP) {
        // Also sets the paint size; the new maximum is used on the next resizeText.
        textPaint.setTextSize(convertSpToPx(maxTextSizeSP));
        maxTextSizePixels = textPaint.getTextSize();
        return this;
    }

    /**
     * set min text size
     **/
    public TextSticker setMinTextSize(float minTextSizeSP) {
        minTextSizePixels = convertSpToPx(minTextSizeSP);
        return this;
    }

    /**
     * set paragraph
     **/
    public TextSticker setLineSpacing(float add, float multi) {
        lineSpacingMultiplier = multi;
        lineSpacingExtra = add;
        // The extra line spacing also becomes the vertical padding, so it enlarges the bitmap
        // height as well.
        this.paddingHeight = (int) add;
        resizeText();
        return this;
    }

    public float getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    /**
     * set text
     **/
    public TextSticker setText(@NonNull final String text) {
        // Does not rebuild the layout or bitmap; call resizeText before drawing new text.
        this.text = text;
        return this;
    }

    @NonNull
    public String getText() {
        return text;
    }

    /**
     * resize text when text change
     **/
    public TextSticker resizeText() {
        // Measuring happens at the maximum size, so the bitmap is sized for the largest text.
        textPaint.setTextSize(maxTextSizePixels);
        // Empty text is treated as 100 px wide.
        int fontWidth = 100;
        if (getText() != null && !getText().equals("")) {
            fontWidth = (int) textPaint.measureText(getText());
        }
        if (mFontPath != null) fontWidth += 50;
        int w = 0;
        int line = 0;
        int realWidth = 0;
        // Wraps when the text does not fit the maximum width minus margins. With mMaxWidth 900,
        // paddingWidth 0 and fontWidth 1000, w is 700 and 1000/700 is 1.43, rounded up to 2 lines
        // at width 900.
        if (mMaxWidth > 0 && fontWidth >= mMaxWidth - (paddingWidth + PADDING_WIDTH_FINAL) * 2) {
            realWidth = mMaxWidth;
            w = mMaxWidth - (paddingWidth + PADDING_WIDTH_FINAL) * 2;
            line = (int) (fontWidth * 1.0f / w);
            float rr = fontWidth * 1.0f / w;
            if (rr > line) {
                line += 1;
            }
        } else {
            // Single line: with fontWidth 300 and paddingWidth 0, the bitmap is 500 px wide.
            w = fontWidth;
            realWidth = w + (paddingWidth + PADDING_WIDTH_FINAL) * 2;
            line = 1;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Lines times the truncated font line height plus vertical margins: 2 lines of 60 px with
        // paddingHeight 0 give 180 px.
        int realHeight = line * (int) (fm.descent - fm.ascent) + (paddingHeight + PADDING_HEIGHT_FINAL) * 2;
        // The old bitmap is recycled before the drawable that references it is replaced.
        if (bitmapDrawable != null && !bitmapDrawable.isRecycled()) {
            bitmapDrawable.recycle();
        }
        bitmapDrawable = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);
        drawable = new BitmapDrawable(context.getResources(), bitmapDrawable);
        realBounds.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
        final int height = textRect.height();
        final int width = textRect.width();
        final CharSequence text = getText();
        // For empty text the layout is not rebuilt, so staticLayout keeps its previous value.
        if (null != text && 0 < text.length() && 0 < height && 0 < width && 0 < maxTextSizePixels) {
            float targetTextSizePixels = maxTextSizePixels;
            int textHeight = getTextHeightPixels(text, width, targetTextSizePixels);
            // Steps down 2 px at a time, clamped at the minimum; getTextHeightPixels sets
            // textPaint's size each time, so the paint ends at the chosen size.
            while (textHeight > height && targetTextSizePixels > minTextSizePixels) {
                targetTextSizePixels = Math.max(targetTextSizePixels - 2, minTextSizePixels);
                textHeight = getTextHeightPixels(text, width, targetTextSizePixels);
            }
            // Still too tall at the minimum size: the text is cut after the last line that ends
            // above the height limit, and the ellipsis is added.
            if (targetTextSizePixels == minTextSizePixels && textHeight > height) {
                final TextPaint textPaintClone = new TextPaint(textPaint);
                textPaintClone.setTextSize(targetTextSizePixels);
                int w1 = width;
                if (w1 <= 0) w1 = PADDING_WIDTH_FINAL;
                // This measuring layout uses the full rect width and a copy of the paint, so
                // textPaint's size is untouched.
                final StaticLayout staticLayout = new StaticLayout(text, textPaintClone, w1, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
                if (staticLayout.getLineCount() > 0) {
                    // getLineForVertical returns the line containing y = height, and the line
                    // before it is the last one fully visible.
                    int lastLine = staticLayout.getLineForVertical(height) - 1;
                    if (lastLine >= 0) {
                        final int start = staticLayout.getLineStart(lastLine);
                        int end = staticLayout.getLineEnd(lastLine);
                        float lineWidth = staticLayout.getLineWidth(lastLine);
                        final float ellipseWidth = textPaintClone.measureText(mEllipsis);
                        // Drops characters from the end until the line plus the ellipsis fits the
                        // width.
                        while (width < lineWidth + ellipseWidth) {
                            --end;
                            lineWidth = textPaintClone.measureText(String.valueOf(text.subSequence(start, end + 1)));
                        }
                        // Replaces the stored text, so the cut is permanent and the final layout
                        // below uses it.
                        setText(text.subSequence(0, end) + mEllipsis);
                    }
                }
            }
            // The final layout uses the rect width minus margins, with a 100 px minimum, and the
            // paint size left by the shrinking loop.
            int w1 = textRect.width() - (paddingWidth + PADDING_WIDTH_FINAL) * 2;
            if (w1 <= 0) w1 = PADDING_WIDTH_FINAL;
            Log.d("fioahgahgioag", "==" + w1);
            final StaticLayout sl = new StaticLayout(this.text, textPaint, w1, alignment, lineSpacingMultiplier,
                    lineSpacingExtra, true);
            staticLayout = sl;
            setPathPositions();
        }
        return this;
    }

    public float getMinTextSizePixels() {
        return minTextSizePixels;
    }

    protected int getTextHeightPixels(@NonNull final CharSequence source, final int maxWidth, final float textSize) {
        // Changes textPaint's size as a side effect that resizeText relies on.
        textPaint.setTextSize(textSize);
        // Uses the same margin rule and 100 px minimum as the final layout, so the heights it
        // measures match what is drawn.
        int width = maxWidth - (paddingWidth + PADDING_WIDTH_FINAL) * 2;
        if (width <= 0) width = PADDING_WIDTH_FINAL;
        final StaticLayout staticLayout = new StaticLayout(source, textPaint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        return staticLayout.getHeight();
    }

    private float convertSpToPx(final float sp) {
        // scaledDensity includes the user's font-scale setting.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }


    private void initDashPath() {

    }


    private void setPathPositions() {
    }

    public void onTouchEvent(MotionEvent ev) {

    }

    /**
     * Snaps rotation gestures to right angles. The value rotate - finalAngle + dAngle is the
     * rotation the sticker would reach; when it is within epsilon of 0, ±90 or ±180, dAngle is
     * adjusted to land exactly there. With epsilon 5, rotate 87, finalAngle 10 and dAngle 12, the
     * projection is 89, so dAngle becomes 13 and the projection becomes 90.
     */
    class TextStickerRotationListener implements RotationGestureDetector.OnRotationGestureListener {
        final TextSticker owner;
        TextStickerRotationListener(TextSticker sticker) {
            owner = sticker;
        }

        @Override
        public void OnRotation(RotationGestureDetector rotationDetector) {
            float dAngle = rotationDetector.getAngle();
            float rotate = owner.getMatrixRotation(owner.getMatrix());
            // Already at a right angle and the gesture moved less than epsilon: the previous angle
            // is kept, so the sticker holds still.
            if ((rotate == 0 || rotate == 90 || rotate == 180 || rotate == -180 || rotate == -90)
                    && Math.abs(owner.finalAngle - dAngle) < owner.epsilon) {
                dAngle = owner.finalAngle;
                owner.isOrthogonal = true;
            } else if (Math.abs(rotate - owner.finalAngle + dAngle) < owner.epsilon) {
                dAngle = owner.finalAngle - rotate;
                owner.isOrthogonal = true;
            } else if (Math.abs(90 - (rotate - owner.finalAngle + dAngle)) < owner.epsilon) {
                dAngle = owner.finalAngle + 90 - rotate;
                owner.isOrthogonal = true;
            } else if (Math.abs(180 - (rotate - owner.finalAngle + dAngle)) < owner.epsilon) {
                dAngle = owner.finalAngle + 180 - rotate;
                owner.isOrthogonal = true;
            } else if (Math.abs(-180 - (rotate - owner.finalAngle + dAngle)) < owner.epsilon) {
                dAngle = owner.finalAngle - 180 - rotate;
                owner.isOrthogonal = true;
            } else if (Math.abs(-90 - (rotate - owner.finalAngle + dAngle)) < owner.epsilon) {
                dAngle = owner.finalAngle - 90 - rotate;
                owner.isOrthogonal = true;
            } else {
                owner.isOrthogonal = false;
            }
            // Stores the possibly snapped angle, so the next call measures its change from it.
            owner.finalAngle = dAngle;
        }
    }
}
