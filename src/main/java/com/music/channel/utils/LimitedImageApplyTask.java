/*
 * Sets a loaded bitmap on the holder's ImageView only while that view's window is visible;
 * otherwise the bitmap is not applied and a debug line is logged.
 */
package com.music.channel.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

class LimitedImageApplyTask implements Runnable {
	final LimitedImageHolder owner;
	final Bitmap bitmap;

	LimitedImageApplyTask(LimitedImageHolder owner, Bitmap bitmap) {
		super();
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (owner.imageView.getWindowVisibility() == View.VISIBLE) {
			owner.imageView.setImageBitmap(bitmap);
		} else {
			Log.d("Q", "loadImageLimited update image cancled");
		}
	}
}
