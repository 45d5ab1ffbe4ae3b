/*
 * Draws a circular volume indicator under the ImageView's own content. It draws a disc in
 * ringBackgroundColor, then a clockwise progress wedge starting at the top, sized by currentVolume
 * within minVolume to maxVolume. A smaller disc of the same color covers the middle, leaving the
 * progress as a ring. Each setter stores its value and requests a redraw.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VolumeView2 extends ImageView {

    private static final String TAG = VolumeView2.class.getSimpleName();

    private Paint paint = new Paint();
    private int progressColor = 0xffffffff;
    private int ringBackgroundColor = 0xfffc4636;
    private int maxVolume = 100;
    private int minVolume = 0;
    private int currentVolume = 0;

    public VolumeView2(Context context) {
        super(context);
        initPaint();
    }

    public VolumeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VolumeView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        setBackgroundColor(0x00ffffff);
        paint.setAntiAlias(true);
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    public int getMinVolume() {
        return minVolume;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int outerClipRadius;
        // Radius is half the shorter side so the disc fits; a 200 by 120 view gives 60.
        outerClipRadius = (width > height ? height : width) / 2;

        // Maps currentVolume from the minVolume–maxVolume range onto 360 degrees. For example, 25
        // of 0–100 maps to 90 degrees.
        int volumeRange = maxVolume - minVolume;
        // A range of zero or less draws no arc and also avoids dividing by zero.
        int processDegree = volumeRange > 0 ? (currentVolume - minVolume) * 360 / volumeRange : 0;

        paint.setColor(ringBackgroundColor);
        canvas.drawCircle(
                width / 2,
                height / 2,
                outerClipRadius,
                paint
        );

        RectF oval = new RectF(width / 2 - outerClipRadius, height / 2 - outerClipRadius,
                width / 2 + outerClipRadius, height / 2 + outerClipRadius);
        int padding = 10;
        // Insetting by 10 px leaves a band of ring color outside the progress wedge.
        oval.inset(padding, padding);

        paint.setColor(progressColor);
        // Start angle -90 is the top of the oval, and positive sweep runs clockwise. useCenter
        // true fills a pie slice reaching radius r - 10; the centre disc then covers it out to r -
        // 20, so progress shows as a 10 px band.
        canvas.drawArc(oval, -90, processDegree, true, paint);

        // Cover the center so only a ring of progress remains
        paint.setColor(ringBackgroundColor);
        // This circle is concentric with the disc. Its radius is 20 px smaller than the disc's.
        canvas.drawCircle(
                width / 2,
                height / 2,
                outerClipRadius - 20,
                paint
        );


        // The ImageView's drawable is drawn last, on top of the ring and the centre disc.
        super.onDraw(canvas);
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
        invalidate();
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
        invalidate();
    }

    public void setMinVolume(int minVolume) {
        this.minVolume = minVolume;
        invalidate();
    }

    public void setVolumeProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }
}
