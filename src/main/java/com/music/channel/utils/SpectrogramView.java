/*
 * Draws a small strip of square bars whose vertical positions step through the rows of barHeights,
 * one row per draw. onMeasure asks for 45 by 30 pixels, and onSizeChanged fits the bar width to
 * the width actually given. Each onDraw paints the current row, advances frameIndex with
 * wrap-around, and queues message 1 on refreshHandler 40 ms later unless one is already pending.
 * frameIndex and barWidth are the only state carried between calls.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class SpectrogramView extends View {

    private Paint paint = new Paint();
    private int backgroundColor = 0x00000000;
    private int barColor = 0xfff54b34;
    private int barCount = 4;
    private int barGap = 3;
    private int barWidth = 9;
    /**
     * Each row is one frame; in onDraw the value in column i becomes the top y of bar i, for i
     * below barCount, and the bar extends barWidth pixels down from there.
     */
    private int[][] barHeights = {
            {15, 15, 13, 0, 11},
            {19, 17, 7, 0, 7},
            {21, 13, 3, 3, 5},
            {21, 13, 3, 3, 5},
            {21, 9, 1, 5, 9},
            {19, 7, 1, 9, 11},
            {17, 3, 0, 7, 13},
            {9, 0, 1, 11, 21},
            {9, 0, 1, 11, 21},
            {5, 1, 5, 15, 21},
            {5, 1, 5, 15, 21},
            {7, 5, 9, 17, 17},
            {7, 5, 9, 17, 17},
            {11, 9, 13, 15, 13},
            {13, 9, 13, 15, 13},
            {17, 11, 15, 9, 13},
            {15, 13, 19, 5, 7},
            {15, 13, 19, 5, 7},
            {15, 13, 19, 5, 7},
            {5, 17, 21, 9, 1},
            {0, 15, 17, 15, 1},
            {0, 15, 17, 15, 1},
            {0, 11, 13, 19, 1},
            {1, 7, 7, 21, 3},
            {1, 5, 5, 19, 5},
            {1, 5, 5, 19, 5},
            {3, 5, 5, 15, 7},
            {5, 7, 7, 7, 9},
            {5, 7, 7, 7, 9},
            {9, 15, 13, 3, 13},
            {11, 19, 17, 7, 15},
            {13, 21, 17, 15, 17},
            {17, 15, 11, 19, 21},
            {17, 15, 11, 19, 21},
            {17, 11, 7, 21, 21},
            {15, 7, 3, 19, 19},
            {13, 1, 0, 13, 15},
            {9, 7, 0, 9, 11},
            {9, 7, 0, 9, 22},
            {5, 14, 2, 7, 7},
            {5, 17, 3, 5, 7},
            {7, 19, 5, 7, 7},
            {7, 19, 5, 7, 7},
            {11, 21, 9, 9, 9},
            {13, 17, 9, 13, 13},
            {21, 11, 11, 17, 17},
            {17, 5, 15, 15, 15},
            {17, 5, 15, 15, 15},
            {17, 5, 15, 15, 15},
            {13, 5, 17, 13, 11}
    };

    /**
     * Row of barHeights drawn next; the wrap in onDraw keeps it between 0 and barHeights.length -
     * 1.
     */
    private int frameIndex = 0;
    /**
     * Receives the delayed message 1 that onDraw queues after each frame.
     */
    private Handler refreshHandler = new RefreshHandler(this);

    public SpectrogramView(Context context) {
        super(context);
        initPaint();
    }

    public SpectrogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SpectrogramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        setBackgroundColor(backgroundColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(barColor);
        for (int i = 0; i < barCount; i++) {
            // Bar i spans x from i * (barWidth + barGap) to that plus barWidth; with barWidth 9
            // and barGap 3, bar 2 covers 24 to 33. Its height equals barWidth, so every bar is a
            // square placed at the row's y.
            canvas.drawRect(
                    i * (barWidth + barGap),
                    barHeights[frameIndex][i],
                    i * (barWidth + barGap) + barWidth,
                    barHeights[frameIndex][i] + barWidth,
                    paint
            );
        }

        // The frame advances once per draw, so the animation speed follows how often the view is
        // redrawn; after the last row it returns to row 0.
        frameIndex++;
        if (frameIndex >= barHeights.length) {
            frameIndex = 0;
        }
        // Schedule the next animation frame
        if (!refreshHandler.hasMessages(1)) {
            refreshHandler.sendEmptyMessageDelayed(1, 40);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super.onMeasure computed, so the parent's constraints do not change
        // the requested size.
        setMeasuredDimension(45, 30);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Splits the width into barCount bars with barGap between neighbours: for w 45, (45 - 3 *
        // 3) / 4 = 9. Integer division drops any remainder.
        barWidth = (w - barGap * (barCount - 1)) / barCount;
        // postInvalidate schedules a redraw and may be called from any thread.
        postInvalidate();
    }
}
