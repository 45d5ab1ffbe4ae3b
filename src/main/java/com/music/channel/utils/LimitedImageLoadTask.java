/*
 * Defers a call to ViewFinder.loadImageLimited for one ImageView and URL until this Runnable is
 * run.
 */
package com.music.channel.utils;

import android.widget.ImageView;

final class LimitedImageLoadTask implements Runnable {
	final ImageView imageView;
	final String url;

	LimitedImageLoadTask(ImageView imageView, String url) {
		super();
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public void run() {
		ViewFinder.loadImageLimited(imageView, url);

	}
}
