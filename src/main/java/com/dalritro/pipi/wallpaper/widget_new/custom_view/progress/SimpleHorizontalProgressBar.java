/*
 * Draws two round-ended rectangles inside the padding: the full track first, then the fill on top
 * of it, both using the same corner radius. Every setter calls invalidate, so the next onDraw uses
 * the new value or colour.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal progress bar with round ends: a background track and a bar filled from the
 * left. Progress runs from 0 to 100.
 */
public class SimpleHorizontalProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public SimpleHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SimpleHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Input is clamped, so -5 is stored as 0 and 150 as 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundProgressBarColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the inner height makes each end a semicircle, so an inner height of 20
        // gives a radius of 10.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // At 0 only the track is drawn.
        if (progress > 0) {
            // The fill width grows in proportion to progress. An inner width of 200 at progress 25
            // puts the right edge at left + 50.
            rect.set(left, top, left + (right - left) * progress / 100f, bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
