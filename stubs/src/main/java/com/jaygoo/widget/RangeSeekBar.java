// Stand-in for the RangeSeekBar library (not served by any registry here): a single-thumb seek
// bar over 0..100, usable from layout XML. Dragging moves the thumb and reports the value as
// leftValue (rightValue is the top of the range); values set from code are not reported.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Maps a touch's x position along the track, which is inset by the padding and the thumb radius,
 * to a value that onDraw maps back to the thumb's position; setProgress only clamps the value and
 * redraws.
 */
public class RangeSeekBar extends View {
  private static final float MAX = 100f;

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float thumbRadius;
  private final float trackHeight;
  private float value;
  private OnRangeChangedListener listener;

  public RangeSeekBar(Context context) {
    this(context, null);
  }

  /**
   * Only the display density is read here: attrs go only to View, so the colours, sizes and range
   * are fixed. The library instead reads its own layout attributes for them.
   */
  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    thumbRadius = 10 * density;
    trackHeight = 4 * density;
    trackPaint.setColor(0xFFBDBDBD);
    progressPaint.setColor(0xFF2196F3);
  }

  public int getProgress() {
    return Math.round(value);
  }

  public void setProgress(int progress) {
    setProgressLeft(progress);
  }

  public void setProgressLeft(int progress) {
    value = Math.max(0f, Math.min(MAX, progress));
    invalidate();
  }

  public void setOnRangeChangedListener(OnRangeChangedListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int wanted = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(wanted, heightMeasureSpec));
  }

  private float trackStart() {
    return getPaddingLeft() + thumbRadius;
  }

  private float trackEnd() {
    return getWidth() - getPaddingRight() - thumbRadius;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float start = trackStart();
    float end = Math.max(start, trackEnd());
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    float thumbX = start + (end - start) * value / MAX;
    canvas.drawRect(start, cy - trackHeight / 2, end, cy + trackHeight / 2, trackPaint);
    canvas.drawRect(start, cy - trackHeight / 2, thumbX, cy + trackHeight / 2, progressPaint);
    canvas.drawCircle(thumbX, cy, thumbRadius, progressPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (listener != null) {
          listener.onStartTrackingTouch(this, true);
        }
        moveTo(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        moveTo(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        moveTo(event.getX());
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (listener != null) {
          listener.onStopTrackingTouch(this, true);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  private void moveTo(float x) {
    float start = trackStart();
    float width = trackEnd() - start;
    float newValue = width <= 0 ? 0f : (x - start) / width * MAX;
    newValue = Math.max(0f, Math.min(MAX, newValue));
    if (newValue == value) {
      return;
    }
    value = newValue;
    invalidate();
    if (listener != null) {
      listener.onRangeChanged(this, value, MAX, true);
    }
  }
}
