/*
 * Two-state switch drawn as one of two bitmaps; each ACTION_DOWN flips the state, redraws and
 * tells the listener. The checked state is turned into a thumb position and onDraw picks the
 * bitmap from that position, so a state change shows only when it goes through setChecked.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.music.channel.R;

public class MySwitchButton extends View {
    public interface OnChangedListener {
        public abstract void OnChanged(MySwitchButton switchButton, boolean checkState);
    }

    private OnChangedListener listener;

    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private boolean touching = false;
    private boolean checked = false;
    /**
     * 0 when unchecked and the off bitmap's width when checked; it is only compared against half
     * the on bitmap's width.
     */
    private float thumbX;

    public MySwitchButton(Context context) {
        super(context);
        init();
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // Both bitmaps must be decoded before onDraw or setChecked run, since those read their
        // widths.
        onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_on);
        offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_off);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        // Checking puts thumbX at the off bitmap's full width, which is past half of the on
        // bitmap's width when the two share a size, so the on image is shown.
        if (thumbX < onBitmap.getWidth() / 2) {
            canvas.drawBitmap(offBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(onBitmap, matrix, paint);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The toggle happens on press, not on release, and the listener sees the new
                // state; other actions fall through to the default View handling.
                setChecked(!checked);
                if (listener != null) {
                    listener.OnChanged(this, checked);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        if (checked) {
            this.thumbX = offBitmap.getWidth();
        } else {
            this.thumbX = 0;
        }
        this.checked = checked;
        invalidate();
    }
}
