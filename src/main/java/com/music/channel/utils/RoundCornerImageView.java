/*
 * Clips an ImageView's drawing to a rounded rectangle with the configured radius on all four
 * corners, and fills the view with a grey placeholder while no drawable is set. onSizeChanged
 * rebuilds the clip path and fill rectangle for each new size; until its first call both are null,
 * so onDraw neither clips nor fills.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.music.channel.AppConfig;

public class RoundCornerImageView extends ImageView {

    private Paint paint = new Paint();
    private RectF rect = null;
    private Path path = null;
    private int cornerRadius = AppConfig.IMAGE_ROUND_RECT_CORNER_RADIUS_IN_PIXEL;
    private int placeholderColor = 0xffc1c1c1;

    public RoundCornerImageView(Context context) {
        super(context);
        initPaint();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (path != null) {
            // Clipping before super.onDraw keeps the image inside the rounded outline; the later
            // placeholder fill is clipped too.
            canvas.clipPath(path);
        }
        try {
            // Exceptions from the ImageView's own drawing are printed and swallowed, so they do
            // not propagate out of onDraw and the placeholder step still runs.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No image yet: fill with a placeholder color
        if (getDrawable() == null) {
            if (rect != null) {
                paint.setColor(placeholderColor);
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // Rebuilt on every size change so the clip and fill match the current bounds.
        rect = new RectF(0, 0, xNew, yNew);
        path = new Path();
        path.addRoundRect(new RectF(0, 0, xNew, yNew), cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
