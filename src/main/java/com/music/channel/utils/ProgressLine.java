/*
 * Solid bar whose filled width is progress divided by max times the view width, with float state
 * so small ratios are not lost to integer division. The setters normalize max and progress and
 * then redraw.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressLine extends View {
    private int progressColor = 0xfff54b34;

    private float max = 100;
    private float progress = 0;

    private Paint paint = new Paint(); // 画笔

    public ProgressLine(Context context) {
        super(context);
        init();
    }

    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setColor(progressColor);
    }

    public int getMax() {
        return (int)max;
    }

    public int getPercent() {
        // Progress 25 of max 200 gives 12.5, which is truncated to 12.
        float percent = (progress * 1.0f / max) * 100;
        return (int)percent;
    }

    public int getProgress() {
        return (int)progress;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (max <= 0) return;

        // The same 25 of 200 in a 400 px wide view gives right 50.
        int right = (int)(progress / max * getWidth());
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }

    public void setBoth(int max, int progress) {
        this.max = max;
        // A non-positive max becomes Integer.MAX_VALUE, so ordinary progress values draw as an
        // almost empty bar instead of dividing by zero.
        if (this.max <= 0) this.max = Integer.MAX_VALUE;

        this.progress = progress;
        // Clamping runs after max is set, so it uses the new max.
        if (this.progress > this.max) this.progress = this.max;
        if (this.progress < 0) this.progress = 0;

        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        if (this.max <= 0) this.max = Integer.MAX_VALUE;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Only the upper cap applies here; setBoth also raises negative values to 0.
        if (this.progress > max) this.progress = max;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        paint.setColor(progressColor);
        invalidate();
    }
}
