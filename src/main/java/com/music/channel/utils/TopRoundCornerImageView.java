/*
 * Clips an ImageView's drawing to a rectangle whose top two corners are rounded. When no drawable
 * is set it paints a grey placeholder with two concentric circles, then lays a translucent dark
 * layer over the whole view. onSizeChanged builds the clip path and the fill rectangle that onDraw
 * needs. Before the first size change both are null, so nothing is clipped, no placeholder is
 * drawn and no overlay appears.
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

public class TopRoundCornerImageView extends ImageView {

    private Paint paint = new Paint();
    private RectF rect = null;
    private Path path = null;
    private int cornerRadius = AppConfig.BG_ROUND_RECT_CORNER_RADIUS_IN_PIXEL / 3 - 2;
    private int placeholderColor = 0xffc1c1c1;

    private int outerCircleColor = 0xffb4b4b4;
    private int innerCircleColor = 0xffa8a8a8;
    /**
     * Fractions of the view width used as circle diameters; onDraw halves them to get radii.
     */
    private float outerCircleRatio = 2f / 3f;
    private float innerCircleRatio = 1f / 3f;

    public TopRoundCornerImageView(Context context) {
        super(context);
        initPaint();
    }

    public TopRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TopRoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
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
            // Setting the clip before super.onDraw keeps the image, placeholder and overlay inside
            // the rounded shape.
            canvas.clipPath(path);
        }
        // An exception from the ImageView's drawing is printed and swallowed, so the placeholder
        // and overlay steps still run.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getDrawable() == null) {
            if (rect != null) {
                paint.setColor(placeholderColor);
                canvas.drawRect(rect, paint);
                // For a width of 300 the outer radius is (int) (300 * 2/3) / 2 = 100 and the inner
                // one 50. Both circles are centred in the view, but their size depends on width
                // alone.
                int outerCircleRadius = (int) (width * outerCircleRatio) / 2;

                paint.setColor(outerCircleColor);
                canvas.drawCircle(
                        width / 2, height / 2,
                        outerCircleRadius,
                        paint
                );
                int innerCircleRadius = (int) (width * innerCircleRatio) / 2;

                paint.setColor(innerCircleColor);
                canvas.drawCircle(
                        width / 2, height / 2,
                        innerCircleRadius,
                        paint
                );
            }
        }

        // Translucent dark overlay
        paint.setColor(0x4c000000);
        // The overlay is drawn whether or not an image is present, so real images and the
        // placeholder are both darkened.
        if (rect != null) {
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // The full-view rectangle is reused for the placeholder fill and the overlay.
        rect = new RectF(0, 0, xNew, yNew);
        path = new Path();
        // Extend below the view so only the top corners are rounded
        path.addRoundRect(new RectF(0, 0, xNew, yNew + cornerRadius), cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
