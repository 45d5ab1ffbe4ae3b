/*
 * Builds a blurred background from a bitmap. It shrinks the bitmap to a tenth of each side,
 * recycles the source, passes the small copy to BitmapBlur.doBlur, and hands the resulting
 * drawable to the page as a SetBackgroundRunnable.
 */
package com.music.channel.player.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.music.channel.utils.BitmapBlur;

class ThumbRunnable implements Runnable {
	final PlayerPanel page;
	final View view;
	final Bitmap bitmap;
	
	ThumbRunnable(PlayerPanel page, View view, Bitmap bitmap) {
		this.page = page;
		this.view = view;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		// Nothing happens when the bitmap is already recycled, because it can no longer be drawn
		// from.
		if (view != null && bitmap != null && !bitmap.isRecycled()) {
			// downscale before blurring
			float radio = 0.1f;
			Matrix matrix = new Matrix();
			// Both axes are scaled by 0.1, so a 1000x800 source becomes 100x80 before blurring.
			matrix.postScale(radio, radio);
			Bitmap waterBitmap = null;
			try {
				waterBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			} catch (Exception e) {
					
			}
			// The source is recycled whether or not scaling succeeded, so it must not be used
			// after this runnable runs.
			bitmap.recycle();
			view.destroyDrawingCache();
			if (waterBitmap != null) {
				Bitmap bitmapBlur = BitmapBlur.doBlur(waterBitmap, 8, true);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(
						page.context.getResources(), bitmapBlur);
				if (bitmapDrawable != null) {
					page.run(new SetBackgroundRunnable(this, bitmapDrawable));
				}
			}
		}
	}
}
