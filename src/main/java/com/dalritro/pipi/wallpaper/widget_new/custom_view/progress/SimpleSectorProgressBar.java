/*
 * Fits a square into the padded area and centres it there. The square holds a full background disc
 * with a pie wedge on top whose sweep follows progress. Progress is a float, clamped by
 * setProgress. Every setter calls invalidate so the next draw picks up the change.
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
 * A round progress shown as a filled sector (pie slice) from twelve o'clock, clockwise, over a full
 * background disc. Progress runs from 0 to 100.
 */
public class SimpleSectorProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public SimpleSectorProgressBar(Context context) {
        this(context, null);
    }

    public SimpleSectorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamping keeps the sweep between nothing and one full turn.
        this.progress = Math.max(0f, Math.min(100f, progress));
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
        // The side of the square is the smaller inner dimension, so the disc stays round in a view
        // that is not square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The square is centred on the longer axis. An inner area of 300 x 200 gives a size of 200
        // and a left edge of paddingLeft + 50, while top stays at paddingTop.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawOval(oval, backgroundPaint);
        // On the canvas -90 degrees points up, and the sweep is 360 * progress / 100, so 25 gives
        // a quarter turn. useCenter closes the arc through the centre, which makes a wedge rather
        // than a ring segment.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, true, progressPaint);
    }
}
