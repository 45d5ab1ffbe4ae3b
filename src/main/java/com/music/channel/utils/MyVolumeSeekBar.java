/*
 * Volume slider whose track spans the view width minus half the height at each end, with a square
 * thumb as tall as the view. Progress maps onto the w - h pixels the thumb's left edge can travel.
 * While a finger moves, the drawn position follows the touch x; on release, progress is computed
 * from the drag or press x, clamped to 0..max and reported to the listener. Thumb images depend on
 * press state and on whether progress is 0, and no thumb is drawn while disabled.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyVolumeSeekBar extends View {
    public interface OnProgressChangedListener {
        public void onProgressChanged(int progress);
    }

    private int progress = 50;
    private int max = 100;

    private Paint paint = new Paint();
    /**
     * Fully transparent, so drawColor leaves whatever is behind the view visible.
     */
    private int backgroundColor = 0x00000000;
    private int trackColor = 0xffb3b3b3;
    private int progressColor = 0xfff54b34;

    private int trackHeight = 6;

    private int cornerRadius = 3;

    private Bitmap thumbBitmap = null;
    private Bitmap thumbPressedBitmap = null;
    private Bitmap thumbMutedBitmap = null;
    private Bitmap thumbMutedPressedBitmap = null;

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, and it selects the pressed thumb images.
     */
    private boolean pressed = false;

    private boolean dragging = false;
    /**
     * Raw touch x of the latest move, which onDraw reads only while dragging is set.
     */
    private int dragX = 0;

    /**
     * Touch x of ACTION_DOWN, used when the finger lifts without moving.
     */
    private int downX = 0;

    private OnProgressChangedListener listener = null;

    public MyVolumeSeekBar(Context context) {
        super(context);
        init();
    }

    public MyVolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVolumeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        trackHeight = DisplayUtils.dip2px(getContext(), 2);
        cornerRadius = DisplayUtils.dip2px(getContext(), 1);

        paint.setAntiAlias(true);

        // Being clickable makes the default View handling in onTouchEvent accept the later events
        // of each gesture.
        setClickable(true);
    }

    public int getProgress() {
        return progress;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(backgroundColor);

        int w = getWidth();
        int h = getHeight();

        int x = 0;
        int y = 0;

        // Insetting by h / 2 at each end leaves room for a thumb as wide as the view is tall.
        x = h / 2;
        y = (h - trackHeight) / 2;

        // canvas the track
        paint.setColor(trackColor);
        RectF rect = new RectF(x, y, w - x, h - y);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // canvas the progress
        if (isEnabled()) {
            paint.setColor(progressColor);
        } else {
            paint.setColor(0xffb3b3b3);
        }
        // With w 300, h 40 and max 100, progress 50 gives right 130, so the fill runs from x 20 to
        // 150.
        int right = progress * (w - h) / max;

        // During a drag the fill follows the finger, clamped to 0..w - h, and the clamp also
        // writes back to dragX.
        if (dragging) {
            if (dragX >= w - h)
                dragX = w - h;
            if (dragX <= 0)
                dragX = 0;
            right = dragX;
        }

        rect = new RectF(x, y, x + right, h - y);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // canvas the thumb
        if (isEnabled()) {
            Bitmap bitmap = null;
            // At progress 0 the muted images are used, pressed or not.
            if (progress == 0) {
                bitmap = pressed ? this.thumbMutedPressedBitmap : this.thumbMutedBitmap;
            } else {
                bitmap = pressed ? this.thumbPressedBitmap : this.thumbBitmap;
            }
            if (null != bitmap) {
                Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The thumb is an h by h square whose left edge sits at right, so its center is x
                // + right, the end of the fill; in the example above it spans 130 to 170.
                Rect dstRect = new Rect(right, 0, h + right, h);
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled view ignores touches entirely and skips the redraw.
        if (!isEnabled()) {
            return false;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            dragging = false;
            dragX = 0;

            downX = (int)ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            pressed = false;

            if (dragging) {
                progress = dragX;
            } else {
                progress = downX;
            }

            // Converts the pixel x back to progress: with w 300, h 40 and max 100, a press at x
            // 130 gives 130*100/260 = 50.
            progress = progress * max / (getWidth() - getHeight());

            if (progress <= 0) progress = 0;
            if (progress >= max) progress = max;

            if (listener != null) {
                listener.onProgressChanged(progress);
            }

            // Reset so that onDraw goes back to drawing from progress and the next gesture starts
            // without stale drag state.
            dragging = false;
            dragX = 0;

            downX = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragging = true;
            dragX = (int)ev.getX();
        }

        invalidate();

        // The default handling's result is returned, which is true here because the view is
        // clickable.
        return super.onTouchEvent(ev);
    }

    public void setMax(int max) {
        this.max = max;
        // A non-positive max falls back to 100, keeping max usable as a divisor in onDraw and
        // onTouchEvent.
        if (this.max <= 0) this.max = 100;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > max) this.progress = max;
        if (this.progress < 0) this.progress = 0;
        invalidate();
    }

    public void setThumbImage(Bitmap normal, Bitmap pressed,
                              Bitmap mutedNormal, Bitmap mutedPressed)
    {
        this.thumbBitmap = normal;
        this.thumbPressedBitmap = pressed;
        this.thumbMutedBitmap = mutedNormal;
        this.thumbMutedPressedBitmap = mutedPressed;
        invalidate();
    }

    public void setmTrackColor(int trackColor) {
        this.trackColor = trackColor;
    }

    /**
     * Takes pixels, unlike the dip variant below, and neither setter calls invalidate.
     */
    public void setmTrackHeight(int trackHeight) {
        this.trackHeight = trackHeight;
    }

    public void setmTrackHeightInDip(int trackHeight) {
        this.trackHeight = DisplayUtils.dip2px(getContext(), trackHeight);
    }
}
