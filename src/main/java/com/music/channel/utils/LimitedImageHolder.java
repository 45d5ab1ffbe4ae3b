package com.music.channel.utils;

import android.widget.ImageView;

/**
 * The view that a limited-size image load is for.
 */
class LimitedImageHolder {
	final ImageView imageView;

	LimitedImageHolder(ImageView imageView) {
		this.imageView = imageView;
	}
}
