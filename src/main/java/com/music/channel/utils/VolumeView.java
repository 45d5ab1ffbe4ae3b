/*
 * Draws a horizontal row of numberOfLevel equal segments, the first currentVolume * numberOfLevel
 * / maxVolume in checkedColor and the rest in uncheckedColor. The volume can be set by touch, by
 * the step methods or by setters. onDraw recomputes width, height, levelWidth and leftOffset from
 * the view size and stores them in fields that onTouchEvent reads, so touches are mapped using the
 * geometry of the last draw. Changes made by touch or by the step methods are reported to the
 * listener; setCurrentVolume does not report.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VolumeView extends View {

    private static final String TAG = VolumeView.class.getSimpleName();

    public interface OnChangeListener {
        public void onChange(int currentValue);
    }

    private Paint paint = new Paint();
    private int height = 100;
    /**
     * Defaults in use only until the first onDraw overwrites them; touches before that are mapped
     * against a width of 430.
     */
    private int width = 430;
    private int maxVolume = 100;
    /**
     * Segments in the bar, and the divisor for segment width and touch mapping; setNumberOfLevel
     * keeps it at least 1.
     */
    private int numberOfLevel = 50;
    /**
     * Pixels trimmed from each side of a segment, so neighbouring segments are separated by twice
     * this value.
     */
    private int levelGap = 6;
    private int levelWidth = 4;
    private int currentVolume = 0;
    /**
     * Half of the pixels left over when the width does not divide evenly by numberOfLevel, which
     * centres the segments.
     */
    private int leftOffset = 0;
    /**
     * Top and bottom inset of every segment, in pixels.
     */
    private int verticalMargin = 35;
    private int backgroundColor = 0x00000000;
    private int uncheckedColor = 0xff333333;
    private int checkedColor = 0xff999999;
    private OnChangeListener listener;

    public VolumeView(Context context) {
        super(context);
        initPaint();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

    public void decreaseVolume() {
        int currentValue;
        // Step size is maxVolume / numberOfLevel, 2 with the defaults; the result is clamped at 0,
        // so 1 - 2 gives 0.
        int changeRatio = maxVolume / numberOfLevel;
        currentValue = currentVolume - changeRatio;
        if (currentValue < 0) {
            currentValue = 0;
        }
        currentVolume = currentValue;
        if (listener != null) {
            listener.onChange(currentValue);
        }
        invalidate();
    }

    public void increaseVolume() {
        int currentValue;
        int changeRatio = maxVolume / numberOfLevel;
        currentValue = currentVolume + changeRatio;
        // Clamped at maxVolume, so 99 + 2 gives 100.
        if (currentValue > maxVolume) {
            currentValue = maxVolume;
        }
        currentVolume = currentValue;
        if (listener != null) {
            listener.onChange(currentValue);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // maxVolume is a divisor below, so nothing is drawn when it is 0 or less.
        if (maxVolume > 0) {
            width = getWidth();
            height = getHeight();
            // For a width of 1000 and 50 levels, levelWidth is 20 and leftOffset is (1000 % 50) /
            // 2 = 0; for 1030, levelWidth is still 20 and leftOffset is 15.
            levelWidth = width / numberOfLevel;
            leftOffset = (width % numberOfLevel) / 2;

            paint.setColor(uncheckedColor);
            // Unchecked segments start just past the checked ones. With currentVolume 40 of 100
            // and 50 levels, 40 * 50 / 100 = 20, so indices 20 to 49 are drawn here and 0 to 19 in
            // the second loop.
            for (int i = currentVolume * numberOfLevel / maxVolume; i < numberOfLevel; i++) {
                // Segment i spans from leftOffset + i * levelWidth + levelGap to leftOffset + (i +
                // 1) * levelWidth - levelGap; with levelWidth 20 and gap 6, segment 0 covers 6 to
                // 14.
                canvas.drawRect(leftOffset + i * levelWidth + levelGap,
                        verticalMargin,
                        leftOffset + (i + 1) * levelWidth - levelGap, height - verticalMargin,
                        paint);
            }

            paint.setColor(checkedColor);
            for (int i = 0, end = currentVolume * numberOfLevel / maxVolume; i < end; i++) {
                canvas.drawRect(leftOffset + i * levelWidth + levelGap,
                        verticalMargin,
                        leftOffset + (i + 1) * levelWidth - levelGap, height - verticalMargin,
                        paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);
        int heightValue = MeasureSpec.getSize(heightMeasureSpec);
        // The offered sizes become the measured size whatever the spec modes are.
        setMeasuredDimension(widthValue, heightValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Only x positions inside the segment area, past the outer gaps, change the
                // volume; other touches still cause a redraw and are consumed.
                if (event.getX() > levelGap + leftOffset &&
                        event.getX() < width - leftOffset - levelGap) {
                    // The cast truncates the segment index before scaling: x 206 with leftOffset 0
                    // and levelWidth 20 gives index 10, and the volume becomes 10 * 100 / 50 = 20.
                    currentVolume = (int) ((event.getX() - leftOffset) / levelWidth) * maxVolume / numberOfLevel;
                    if (listener != null) {
                        listener.onChange(currentVolume);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so later MOVE and UP events keep arriving here.
        return true;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setCurrentVolume(int volume) {
        this.currentVolume = volume;
        invalidate();
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
        invalidate();
    }

    public void setNumberOfLevel(int numberOfLevel) {
        this.numberOfLevel = numberOfLevel;
        // onDraw and onTouchEvent divide by this value, so it is clamped to at least 1; no
        // invalidate is made, so the change appears on the next redraw.
        if (this.numberOfLevel <= 0) {
            this.numberOfLevel = 1;
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public void setUncheckedColor(int uncheckedColor) {
        this.uncheckedColor = uncheckedColor;
        invalidate();
    }
}
