/*
 * Runnable that, when run, sets a given bitmap on the image view held by a BitmapLoadTask, with no
 * checks.
 */
package com.music.channel.utils;

import android.graphics.Bitmap;

class BitmapApplyTask implements Runnable {
	final Bitmap bitmap;
	final BitmapLoadTask loadTask;

	BitmapApplyTask(BitmapLoadTask loadTask, Bitmap bitmap) {
		super();
		this.loadTask = loadTask;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		loadTask.imageView.setImageBitmap(bitmap);
	}
}
