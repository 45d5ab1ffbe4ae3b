/*
 * Draws a gray placeholder cover when the image view has no drawable: a background with rounded
 * top corners and two concentric circles centered in the view. Once a drawable is set, only the
 * normal image drawing runs.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.music.channel.AppConfig;

public class DefaultCoverImageView extends ImageView {
    private Paint paint = new Paint();

    // default cover colors and circle sizes
    private int backgroundColor = 0xFFC1C1C1;
    private int outerCircleColor = 0xFFB4B4B4;
    private int innerCircleColor = 0xFFA8A8A8;
    /**
     * Outer and inner circle diameters as fractions of the view width.
     */
    private float outerRatio = 2.0f / 3.0f;
    private float innerRatio = 1.0f / 3.0f;

    public DefaultCoverImageView(Context context) {
        super(context);
        init();
    }

    public DefaultCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultCoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // if having image, just return
        if (getDrawable() != null) {
            return;
        }

        // canvas the background
        paint.setColor(backgroundColor);
        // The rect extends below the view by one corner radius, so the bottom rounded corners fall
        // outside the bounds and only the top corners appear rounded.
        RectF rect = new RectF(0, 0, w, h + AppConfig.IMAGE_ROUND_RECT_CORNER_RADIUS_IN_PIXEL);
        canvas.drawRoundRect(rect, AppConfig.IMAGE_ROUND_RECT_CORNER_RADIUS_IN_PIXEL,
                AppConfig.IMAGE_ROUND_RECT_CORNER_RADIUS_IN_PIXEL, paint);

        // canvas the outer circle
        int outerRadius = (int) (w * outerRatio) / 2;
        // The radius is half of width times ratio, so a 300 px wide view gives an outer radius of
        // 100; height plays no part in the circle size.
        paint.setColor(outerCircleColor);
        canvas.drawCircle(w / 2, h / 2, outerRadius, paint);

        // canvas the inner circle
        int innerRadius = (int) (w * innerRatio) / 2;
        // The same 300 px view gives an inner radius of 50.
        paint.setColor(innerCircleColor);
        canvas.drawCircle(w / 2, h / 2, innerRadius, paint);
    }
}
