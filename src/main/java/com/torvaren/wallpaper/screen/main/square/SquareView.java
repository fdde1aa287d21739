/*
 * Draws one sticker bitmap over a selectable background and lets the user move it with one finger,
 * or scale and rotate it with two. The background can be a solid color, a linear gradient, a
 * pattern that is either tiled or scaled to cover the view, or a bitmap scaled to cover the view.
 * The background setters record mBgType and keep the bitmap or matrix it needs. onDraw and
 * createBitmapSave branch on mBgType in the same way; the export scales the on-screen matrices up
 * to a larger output bitmap. Each gesture snapshots the sticker matrix into mDownMatrix, and every
 * move rebuilds the sticker's matrix from that snapshot.
 */
package com.torvaren.wallpaper.screen.main.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class SquareView extends BaseView
{
	/**
	 * The only sticker; addStickerImmediately releases the previous one before replacing it.
	 */
	protected SquareSticker sticker;

	/**
	 * Selects which background branch onDraw and createBitmapSave take.
	 */
	public enum BACKGROUND_TYPE
	{
		COLOR, GRADIENT, PATTERN, BG
	}

	/**
	 * Distance between pointers at gesture start; mode 2 divides the current distance by it to get
	 * the scale.
	 */
	private float oldDistance;
	/**
	 * Pointer angle in degrees at gesture start; mode 2 rotates by the difference from it.
	 */
	private float oldRotation;
	/**
	 * 0 is idle, 1 is a one-finger drag, 2 is a two-finger scale and rotate; 4 is treated as idle.
	 */
	private int currentMode;
	/**
	 * Sticker matrix captured when a gesture starts; every move starts again from it.
	 */
	private Matrix mDownMatrix;
	/**
	 * Working matrix that is rebuilt and passed to the sticker's setMatrix.
	 */
	private Matrix mMoveMatrix;
	/**
	 * First-pointer down position; the drag offset is measured from mX and mY.
	 */
	private float mX;
	private float mY;
	/**
	 * Pivot for scaling and rotation; the calculateMidPoint methods write into this same object
	 * and return it.
	 */
	private PointF mMidPoint;
	/**
	 * Scratch arrays; tmp also carries the point for hit tests.
	 */
	private float[] point;
	private float[] tmp;
	/**
	 * When true, onTouchEvent ignores every gesture.
	 */
	private boolean isLocked;

	/**
	 * Cover-fit matrix, in view coordinates, for the background bitmap or an untiled pattern.
	 */
	private Matrix mBgMatrix;
	private Bitmap mBgBitmap = null;

	private Paint mPatternPaint;

	private Bitmap mPatternBitmap = null;
	/**
	 * True tiles the pattern through a shader; false scales it to cover the view using mBgMatrix.
	 */
	private boolean isDrawPattern = false;

	private Paint mGradientPaint = new Paint();
	private int[] mGradientColors = null;
	private GradientDrawable.Orientation mGradientType = GradientDrawable.Orientation.TL_BR;

	private int mBgColor;

	private BACKGROUND_TYPE mBgType = BACKGROUND_TYPE.COLOR;

	/**
	 * True fits the sticker inside the view (smaller ratio); false makes it cover the view (larger
	 * ratio).
	 */
	private boolean isSquareFit = true;

	/**
	 * Scale last applied by setPosition; 1 means the sticker is as placed.
	 */
	private float mPosition = 1;

	private OnSquareViewListener listener = null;

	public interface OnSquareViewListener
	{
		void onTouchDownEvent();
	}

	public SquareView(Context context)
	{
		super(context);
	}

	public SquareView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SquareView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void initView()
	{
		super.initView();
		currentMode = 0;
		mDownMatrix = new Matrix();
		mMidPoint = new PointF();
		mMoveMatrix = new Matrix();
		oldDistance = 0;
		oldRotation = 0;
		point = new float[2];
		tmp = new float[2];
		isLocked = false;
		mBgMatrix = new Matrix();
		mPatternPaint = new Paint();
		mBgColor = 0;
	}

	/**
	 * If the new bitmap has the same size as the current sticker, the sticker's bitmap is swapped
	 * in place and its matrix is kept. Otherwise a new sticker is built and placed.
	 */
	public void addSticker(final Bitmap bitmap, int widthView, int heightView)
	{
		Log.d("SquareDebug", "addSticker: widthView=" + widthView + "--- heightView=" + heightView);
		if (sticker != null && bitmap != null)
		{
			Log.d("SquareDebug", "addSticker: getWidth=" + sticker.getWidth() + "--- getHeight=" + sticker.getHeight());
			if (sticker.getWidth() == bitmap.getWidth() && sticker.getHeight() == bitmap.getHeight())
			{
				sticker.setBitmapXor(bitmap);
				invalidate();
				return;
			}
		}
		addSticker(new SquareSticker(bitmap), widthView, heightView);
	}

	/**
	 * Placement runs later on the UI thread through the view's message queue.
	 */
	public void addSticker(final SquareSticker sticker, final int widthView, final int heightView)
	{
		post(() -> addStickerImmediately(sticker, widthView, heightView));
	}

	/**
	 * Uses a cover fit and centres the sticker. Example: a 1000x1000 view and a 500x250 sticker
	 * give scale max(2, 4) = 4, so the sticker is 2000x1000, px = -500 and py = 0. mPosition is
	 * reset so the slider scale starts again from 1.
	 */
	public void addStickerImmediately(SquareSticker sticker, int widthView, int heightView)
	{
		if (this.sticker != null)
		{
			this.sticker.release();
		}
		this.sticker = sticker;
		float scale = Math.max((float) widthView / this.sticker.getWidth(), (float) heightView / this.sticker.getHeight());

		float w = this.sticker.getWidth() * scale;
		float h = this.sticker.getHeight() * scale;
		float px = (widthView - w) / 2;
		float py = (heightView - h) / 2;
		mMoveMatrix.reset();
		mMoveMatrix.postScale(scale, scale);
		mMoveMatrix.postTranslate(px, py);

		this.sticker.setMatrix(mMoveMatrix);
		setPathPositions(this.sticker);
		mPosition = 1;
		invalidate();

	}

	/**
	 * Replaces any gesture or slider scaling with a centred fit or cover placement. Example: a
	 * 1080x1080 view and a 2160x1080 sticker give f1 = 0.5 and f2 = 1; a fit uses 0.5, giving
	 * 1080x540 at py = 270. It does not redraw; callers invalidate.
	 */
	public void setStickerPosition(SquareSticker sticker, int widthView, int heightView)
	{
		if (sticker == null)
		{
			return;
		}
		float f1 = (float) widthView / sticker.getWidth();
		float f2 = (float) heightView / sticker.getHeight();

		float scale;

		if (isSquareFit)
		{
			scale = Math.min(f1, f2);
		} else
		{
			scale = Math.max(f1, f2);
		}
		mMidPoint.set(0, 0);
		mDownMatrix.reset();
		mMoveMatrix.set(mDownMatrix);
		mMoveMatrix.postScale(scale, scale);
		float w = sticker.getWidth() * scale;
		float h = sticker.getHeight() * scale;
		float px = (widthView - w) / 2;
		float py = (heightView - h) / 2;
		mMoveMatrix.postTranslate(px, py);
		sticker.setMatrix(mMoveMatrix);
		setPathPositions(sticker);
		mPosition = 1;
	}

	public void setSquareType(boolean isSquareFit)
	{
		this.isSquareFit = isSquareFit;
		// Before layout the view size is zero, which would give a zero scale, so placement waits.
		if (getWidth() <= 0 || getHeight() <= 0)
		{
			return;
		}
		setStickerPosition(sticker, getWidth(), getHeight());
		invalidate();
	}

	public boolean getSquareType()
	{
		return isSquareFit;
	}

	public void setBackgroundGradient(GradientDrawable.Orientation gradientType, int[] colors)
	{
		mGradientType = gradientType;
		mGradientColors = colors;
		mBgType = BACKGROUND_TYPE.GRADIENT;
		invalidate();
	}

	/**
	 * Null is ignored. The previous pattern bitmap is recycled, so callers must not draw it again.
	 * A tiled pattern needs no matrix because the shader fills whatever area drawPaint covers.
	 */
	public void setBackgroundPattern(Bitmap bitmap, boolean isRepeat, int widthView, int heightView)
	{
		if (bitmap == null)
		{
			return;
		}
		if (mPatternPaint == null)
		{
			mPatternPaint = new Paint();
		}

		mBgType = BACKGROUND_TYPE.PATTERN;

		// Recycle pattern image
		isDrawPattern = isRepeat;
		if (mPatternBitmap != null && !mPatternBitmap.isRecycled())
		{
			mPatternBitmap.recycle();
		}
		mPatternPaint.reset();
		mPatternBitmap = bitmap;
		if (isRepeat)
		{
			BitmapShader fillBMPShader = new BitmapShader(mPatternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			mPatternPaint.setShader(fillBMPShader);
		} else
		{
			updateBackgroundMatrix(mPatternBitmap, widthView, heightView);
		}
		invalidate();
	}

	@Override
	public void setBackgroundColor(int color)
	{
		mBgType = BACKGROUND_TYPE.COLOR;
		mBgColor = color;
		invalidate();
	}

	/**
	 * The previous background bitmap is recycled before the new one is kept; null changes nothing.
	 */
	public void setBackgroundBitmap(Bitmap bitmap, int widthView, int heightView)
	{
		if (bitmap == null)
		{
			return;
		}
		mBgType = BACKGROUND_TYPE.BG;
		if (mBgBitmap != null && !mBgBitmap.isRecycled())
		{
			mBgBitmap.recycle();
		}
		this.mBgBitmap = bitmap;
		onRatioChanged(widthView, heightView, false);
		invalidate();
	}

	/**
	 * Recomputes the cover matrix for the current background; tiled patterns and colors need none.
	 * isReCenter also places the sticker again for the new size.
	 */
	public void onRatioChanged(int widthView, int heightView, boolean isReCenter)
	{
		if (mBgType == BACKGROUND_TYPE.BG)
		{
			updateBackgroundMatrix(mBgBitmap, widthView, heightView);
		} else if (mBgType == BACKGROUND_TYPE.PATTERN)
		{
			if (!isDrawPattern)
			{
				updateBackgroundMatrix(mPatternBitmap, widthView, heightView);
			}
		}
		if (isReCenter)
		{
			setStickerPosition(sticker, widthView, heightView);
		}
	}

	/**
	 * Example: a 400x800 bitmap in a 1000x1000 view gives scale max(2.5, 1.25) = 2.5, so
	 * 1000x2000, centred at py = -500.
	 */
	private void updateBackgroundMatrix(Bitmap bitmap, int widthView, int heightView)
	{
		if (bitmap == null)
		{
			return;
		}
		mBgMatrix = new Matrix();
		float f1 = (float) widthView / bitmap.getWidth();
		float f2 = (float) heightView / bitmap.getHeight();
		float scale = Math.max(f1, f2);
		mBgMatrix.postScale(scale, scale);
		float w = bitmap.getWidth() * scale;
		float h = bitmap.getHeight() * scale;
		float px = (widthView - w) / 2;
		float py = (heightView - h) / 2;
		mBgMatrix.postTranslate(px, py);
	}

	/**
	 * Renders the background and sticker into a new ARGB bitmap. With no sticker the output is the
	 * view size; with a sticker it is scaled up. Both matrices get the same post-scale so the
	 * layout matches the screen.
	 */
	public Bitmap createBitmapSave()
	{
		int widthView = getWidth();
		int heightView = getHeight();
		Matrix bgMatrix = new Matrix();
		Matrix stickerMatrix = new Matrix();
		if (mBgMatrix != null)
		{
			bgMatrix.set(mBgMatrix);
		}
		if (sticker != null)
		{
			// Export at least 1080 px per side, or at the sticker's size when it is larger
			float f1;
			float f2;
			// If either sticker side is under 1080, scale becomes max(1080/viewW, 1080/viewH), so
			// the shorter output side is 1080. Example: a 720x960 view gives max(1.5, 1.125) =
			// 1.5, so 1080x1440. Otherwise scale is max(stickerW/viewW, stickerH/viewH).
			if (sticker.getWidth() < 1080 || sticker.getHeight() < 1080)
			{
				f2 = 1080;
				f1 = f2 / widthView;
			} else
			{
				f1 = (float) sticker.getWidth() / widthView;
				f2 = sticker.getHeight();
			}
			float scale = Math.max(f1, f2 / heightView);

			widthView = (int) (widthView * scale);
			heightView = (int) (heightView * scale);
			bgMatrix.postScale(scale, scale);
			stickerMatrix.set(sticker.getMatrix());
			stickerMatrix.postScale(scale, scale);
		}

		Bitmap resultBitmap = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
		Paint rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setDither(true);
		rectPaint.setFilterBitmap(true);

		if (mBgType == BACKGROUND_TYPE.BG)
		{
			if (mBgBitmap != null)
			{
				canvas.drawBitmap(mBgBitmap, bgMatrix, rectPaint);
			}

		} else if (mBgType == BACKGROUND_TYPE.PATTERN)
		{
			if (isDrawPattern && mPatternBitmap != null)
			{
				// Tiles are enlarged by the export-to-view ratio so the output shows as many
				// repeats as the screen. Example: ratio 1.5 turns a 64 px tile into 96 px.
				float ratio = (1.0f * widthView) / getWidth();
				Bitmap mutableRes = mPatternBitmap.copy(Bitmap.Config.ARGB_8888, true);
				Bitmap newBitmap = Bitmap.createScaledBitmap(mutableRes, (int) (mutableRes.getWidth() * ratio), (int) (mutableRes.getHeight() * ratio), true);

				BitmapShader fillBMPShader = new BitmapShader(newBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				rectPaint.setShader(fillBMPShader);
				canvas.drawPaint(rectPaint);
				newBitmap.recycle();
			} else
			{
				canvas.drawBitmap(mPatternBitmap, bgMatrix, rectPaint);
			}
		} else
		{
			if (mBgType == BACKGROUND_TYPE.GRADIENT && mGradientColors != null)
			{
				// The gradient endpoints come from the view size, so the canvas is scaled to
				// stretch it over the larger output.
				canvas.save();
				canvas.scale((float) widthView / getWidth(), (float) heightView / getHeight());
				drawGradient(canvas);
				canvas.restore();
			} else
			{
				canvas.drawColor(mBgColor);
			}
		}

		if (sticker != null)
		{
			sticker.draw(canvas, stickerMatrix);
		}
		return resultBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Turns on anti-aliasing, bitmap filtering and dithering even for bitmaps drawn with a
		// null paint.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
		if (mBgType == BACKGROUND_TYPE.BG)
		{
			if (mBgBitmap != null)
			{
				canvas.drawBitmap(mBgBitmap, mBgMatrix, null);
			}

		} else if (mBgType == BACKGROUND_TYPE.PATTERN)
		{
			if (isDrawPattern)
			{
				// Fills the whole canvas with the repeating pattern shader.
				canvas.drawPaint(mPatternPaint);
			} else
			{
				canvas.drawBitmap(mPatternBitmap, mBgMatrix, null);
			}

		} else
		{
			// Draw gradient...
			if (mBgType == BACKGROUND_TYPE.GRADIENT && mGradientColors != null)
			{
				drawGradient(canvas);
			} else
			{
				canvas.drawColor(mBgColor);
			}
		}
		// The sticker is drawn after the background so it sits on top.
		if (sticker != null)
		{
			sticker.draw(canvas);
			drawerOrthogonal(canvas, sticker);
		}
	}

	/**
	 * Maps the orientation to start and end points across the view bounds. Passing null positions
	 * spreads the colors evenly, and CLAMP extends the end colors. An unmatched orientation leaves
	 * no shader, so the paint fills with white.
	 */
	private void drawGradient(Canvas canvas)
	{
		LinearGradient gradient;
		switch (mGradientType)
		{
		case LEFT_RIGHT:
			gradient = new LinearGradient(0, 0, getWidth(), 0, mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case RIGHT_LEFT:
			gradient = new LinearGradient(getWidth(), 0, 0, 0, mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case TL_BR:
			gradient = new LinearGradient(0, 0, getWidth(), getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case TR_BL:
			gradient = new LinearGradient(getWidth(), 0, 0, getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case BR_TL:
			gradient = new LinearGradient(getWidth(), getHeight(), 0, 0, mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case BL_TR:
			gradient = new LinearGradient(0, getHeight(), getWidth(), 0, mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case TOP_BOTTOM:
			gradient = new LinearGradient(0, 0, 0, getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		case BOTTOM_TOP:
			gradient = new LinearGradient(0, getHeight(), 0, 0, mGradientColors, null, Shader.TileMode.CLAMP);
			break;
		default:
			gradient = null;
			break;
		}
		mGradientPaint.setAntiAlias(true);
		mGradientPaint.setDither(true);
		mGradientPaint.setFilterBitmap(true);
		mGradientPaint.setColor(Color.WHITE);
		mGradientPaint.setShader(gradient);
		canvas.drawPaint(mGradientPaint);
	}

	public float calculateDistance(float x1, float y1, float x2, float y2)
	{
		double x = x1 - x2;
		double y = y1 - y2;

		return (float) Math.sqrt(x * x + y * y);
	}

	public float calculateDistance(MotionEvent event)
	{
		if (event == null || event.getPointerCount() < 2)
		{
			return 0;
		}
		return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
	}

	/**
	 * Angle of the vector from pointer 1 to pointer 0, in degrees from -180 to 180.
	 */
	public float calculateRotation(MotionEvent event)
	{
		if (event == null || event.getPointerCount() < 2)
		{
			return 0;
		}
		return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
	}

	/**
	 * Example: (0,0) and (10,10) give atan2(-10, -10) = -135 degrees.
	 */
	public float calculateRotation(float x1, float y1, float x2, float y2)
	{
		double x = x1 - x2;
		double y = y1 - y2;

		double radians = Math.atan2(y, x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * With fewer than two pointers the shared midpoint is set to (0,0).
	 */
	public PointF calculateMidPoint(MotionEvent event)
	{
		if (event == null || event.getPointerCount() < 2)
		{
			mMidPoint.set(0, 0);
			return mMidPoint;
		}
		mMidPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
		return mMidPoint;
	}

	/**
	 * Maps the sticker centre through its matrix; with no sticker the previous value is returned
	 * unchanged.
	 */
	public PointF calculateMidPoint()
	{
		if (sticker != null)
		{
			sticker.getMappedCenterPoint(mMidPoint, point, tmp);
		}
		return mMidPoint;
	}

	/**
	 * sticker must not be null.
	 */
	public boolean isInStickerArea(SquareSticker sticker, float downX, float downY)
	{
		tmp[0] = downX;
		tmp[1] = downY;
		return sticker.contains(tmp);
	}

	public void setLocked(final boolean judge)
	{
		isLocked = judge;
	}

	/**
	 * Returning false on a down outside the sticker means the view gets no more events from that
	 * gesture. Exceptions are printed, and the event still counts as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (isLocked)
		{
			return false;
		}
		try
		{
			int action = event.getActionMasked();
			switch (action)
			{
			case MotionEvent.ACTION_DOWN:
				if (!onTouchDown(event.getX(), event.getY()))
				{
					invalidate();
					return false;
				}
				break;
			// Lifting one of two fingers returns to idle, so the remaining finger does not drag
			// until a new down.
			case MotionEvent.ACTION_POINTER_UP:
				currentMode = 0;
				break;
			case MotionEvent.ACTION_UP:
				onTouchUp();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// The baselines come from the first two pointers. Scale and rotate starts only if
				// the second finger lands on the sticker.
				oldDistance = calculateDistance(event);
				oldRotation = calculateRotation(event);
				mMidPoint = calculateMidPoint(event);

				if (sticker != null && isInStickerArea(sticker, event.getX(1), event.getY(1)))
				{
					mDownMatrix.set(sticker.getMatrix());
					currentMode = 2;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				onTouchMove(event);
				break;
			default:
				break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}

	private void onTouchMove(MotionEvent event)
	{
		handleCurrentMode(event);
		invalidate();
	}

	/**
	 * Each move rebuilds the matrix from mDownMatrix, so changes are measured from gesture start
	 * and do not accumulate. Example: a start distance of 200 and a current distance of 300 scale
	 * by 1.5 about the midpoint. The rotation applied is whatever rotateSticker returns for the
	 * angle change.
	 */
	public synchronized void handleCurrentMode(MotionEvent event)
	{
		SquareSticker stickerSelected;
		switch (currentMode)
		{
		case 1:
			stickerSelected = sticker;
			if (stickerSelected != null)
			{
				mMoveMatrix.set(mDownMatrix);
				/*-- Process Position Item --*/
				mMoveMatrix.postTranslate(event.getX() - mX, event.getY() - mY);
				stickerSelected.setMatrix(mMoveMatrix);
			}
			break;
		case 2:/* Scale and rotate by two-finger gesture */
			stickerSelected = sticker;
			if (stickerSelected != null)
			{
				float newDistance = calculateDistance(event);
				float newRotation = calculateRotation(event);
				float scale = newDistance / oldDistance;
				mMoveMatrix.set(mDownMatrix);

				/*-- Process Scale Item --*/
				mMoveMatrix.postScale(scale, scale, mMidPoint.x, mMidPoint.y);

				/*-- Process Rotation Item --*/
				float tempAngle = rotateSticker(stickerSelected, newRotation - oldRotation);
				mMoveMatrix.postRotate(tempAngle, mMidPoint.x, mMidPoint.y);
				stickerSelected.setMatrix(mMoveMatrix);
				if (scale > 1)
				{
					// "Zoom In" scenario
					Log.d("SquareDebug", "Zoom In: Scale Factor = " + scale);
				} else if (scale < 1)
				{
					// "Zoom Out" scenario
					Log.d("SquareDebug", "Zoom Out: Scale Factor = " + scale);
				}

			}
			break;
		case 0:
		case 4:
		default:
			break;
		}
	}

	/**
	 * value is a percentage that reduces size: scale = (100 - value) / 100. Only the ratio to the
	 * previous scale is applied, about the sticker centre. Example: 20 gives 0.8 from 1, then 50
	 * gives 0.5 / 0.8 = 0.625, for 0.5 in total. The sticker matrix is changed in place without a
	 * redraw.
	 */
	public void setPosition(double value)
	{
		float scale = (float) (100 - value) / 100;

		SquareSticker stickerSelected = sticker;
		if (stickerSelected != null)
		{
			float scaleOffset = scale / mPosition;
			mPosition = scale;
			mMidPoint = calculateMidPoint();

			/*--                          Process Scale Item                       --*/

			stickerSelected.getMatrix().postScale(scaleOffset, scaleOffset, mMidPoint.x, mMidPoint.y);

		}
	}

	public SquareSticker findHandlingSticker()
	{
		if (isInStickerArea(sticker, mX, mY))
		{
			return sticker;
		}
		return null;
	}

	/**
	 * Notifies the listener and sets drag mode before the hit test, even when the touch misses.
	 * The baselines use the vector from the sticker centre to the touch. The matrix is snapshotted
	 * only on a hit.
	 */
	public boolean onTouchDown(float x, float y)
	{
		if (listener != null)
		{
			listener.onTouchDownEvent();
		}
		currentMode = 1;
		mX = x;
		mY = y;
		mMidPoint = calculateMidPoint();
		oldDistance = calculateDistance(mMidPoint.x, mMidPoint.y, mX, mY);
		oldRotation = calculateRotation(mMidPoint.x, mMidPoint.y, x, y);
		if (sticker != null)
		{
			downCurAngle = sticker.getCurrentAngle();
		}
		SquareSticker handlingSticker = findHandlingSticker();
		if (handlingSticker != null)
		{
			mDownMatrix.set(sticker.getMatrix());
		}

		if (handlingSticker == null)
		{
			return false;
		}
		invalidate();
		return true;
	}

	/**
	 * Ends the gesture and clears isOrthogonal.
	 */
	public void onTouchUp()
	{
		currentMode = 0;
		isOrthogonal = false;
		invalidate();
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public SquareView setListener(OnSquareViewListener listener)
	{
		this.listener = listener;
		return this;
	}
}
