/*
 * Loads a bitmap from the URL when run and, if loading returns one, posts a BitmapApplyTask to the
 * ImageView's message queue.
 */
package com.music.channel.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapLoadTask implements Runnable {
	final ImageView imageView;
	final String url;

	BitmapLoadTask(String url, ImageView imageView) {
		super();
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		Bitmap bitmap = ViewFinder.loadBitmap(url);
		if (bitmap == null) {
			return;
		}
		imageView.post(new BitmapApplyTask(this, bitmap));

	}
}
