/*
 * Horizontal progress bar drawn as a thin track, with the part up to the current progress in one
 * color and the rest in another. onMeasure fixes the track's vertical position and usable width,
 * onDraw scales progress into pixels, and lifting a finger sets progress from the touch position
 * and notifies the listener. Nothing is drawn until max is positive.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MySeekBar extends View {
    public interface OnChangeListener {
        public void onChange(int progress);
    }

    private Paint paint = new Paint(); // 画笔

    /**
     * Defaults that init uses before the first measure; onMeasure and onDraw replace them.
     */
    private int height = 100;   // 总高度
    private int width = 430;    // 总宽度
    private int usableWidth = 0; // 可用宽度，值为总宽度减去两边填充
    private int max = 0; // 进度条的最大值
    private int progress = 0; // 当前进度

    /**
     * Replaced in init with 2 dp converted to pixels.
     */
    private int trackThickness = 10;

    private int trackTop = 0;

    // 进度条背景色
    private int trackColor = 0xffb3b3b3;

    // 进度色
    private int progressColor = 0xfffc4636;

    private OnChangeListener listener;

    public MySeekBar(Context context) {
        super(context);
        init();
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This also keeps the division by max below from hitting zero.
        if (max <= 0) return;

        // 获取组件宽高
        width = getWidth();
        height = getHeight();

        int pl = getPaddingLeft();
        int pr = getPaddingRight();

        // 绘制背景
        paint.setColor(trackColor);
        // Pixel length of the progress part: progress 30 of max 100 with 400 px usable gives 120,
        // and the background starts one pixel after it.
        int sp = progress * usableWidth / max;
        canvas.drawRect(pl + sp + 1, trackTop, width - pr, trackTop + trackThickness, paint);

        // 绘制进度
        paint.setColor(progressColor);
        canvas.drawRect(pl, trackTop, pl + sp, trackTop + trackThickness, paint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //设置组件大小
        setMeasuredDimension(widthSpecSize, heightSpecSize);
        // Centers the track vertically, so a 100 px tall view with a 6 px track gives a top of 47.
        trackTop = (heightSpecSize - trackThickness) / 2;
        usableWidth = widthSpecSize - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_UP changes progress; other actions just reach the redraw below.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                int left = (int)e.getX() - getPaddingLeft();
                if (left <= 0)
                    left = 0;
                if (left >= usableWidth)
                    left = usableWidth;
                // The x offset is clamped to 0..usableWidth first, so progress lands in 0..max;
                // with left padding 20, x 250, usable width 400 and max 100 it gives 230*100/400 =
                // 57.
                progress = left * max / usableWidth;
                if (listener != null)
                    listener.onChange(progress);
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture, including ACTION_UP.
        return true;
    }

    private void init() {
        trackThickness = DisplayUtils.dip2px(getContext(), 2);
        trackTop = (height - trackThickness) / 2;
        // Uses the default width of 430 until onMeasure recomputes it from the real size.
        usableWidth = width - getPaddingLeft() - getPaddingRight();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }
}
