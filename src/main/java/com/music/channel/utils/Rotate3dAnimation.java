package com.music.channel.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view by up to 90 degrees on the Y axis.
 * This animation also adds a translation on the Z axis (depth) to
 * improve the effect.
 */
public class Rotate3dAnimation extends Animation {
    private int pivotX = 0;
    private int pivotY = 0;
    private boolean reverse = false;
    
    private Camera camera = new Camera();
    
    public Rotate3dAnimation(boolean reverse) {
    	this.reverse = reverse; 
    }
    
    /**
     * With reverse set, the view turns from 0 to -90 degrees while moving from depth 0 to 200.
     * Otherwise it turns from 90 to 0 while moving from 200 back to 0; for example, t=0.5 gives 45
     * degrees at depth 100.
     */
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Save the camera
        camera.save();
    	
        final Matrix matrix = t.getMatrix();
        
        float angle = -90.0f * interpolatedTime;
		float movez = 200.0f * (interpolatedTime - 1.0f) + 200.0f;
        
        if (!reverse) {
        	angle = 90.0f + angle;
        	movez = 200.0f * (1.0f - interpolatedTime);
        }
        
        // Z translation for depth.
        camera.translate(0, 0, movez);
        
        // Rotate along the y axis.
		camera.rotateY(angle);
 
		camera.getMatrix(matrix);
        
        // Moves the rotation centre to the middle of the view; without this pair it would turn
        // about the top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
 
        // Restore the camera.
        camera.restore();
    }
    
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2;
        pivotY = height / 2;
        
        // Any duration, fill or interpolator set by the caller is replaced here when the animation
        // is initialized.
        setDuration(100);
        setFillAfter(true);
        
        setInterpolator(new DecelerateInterpolator());
    }
}
