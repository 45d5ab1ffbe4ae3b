/*
 * Applies a disk-cached bitmap on the UI thread, but only while the view's first_tag still holds
 * the hash of the URL whose load produced it, so a view reused for another URL keeps its newer
 * image.
 */
package com.music.channel.utils;

import android.graphics.Bitmap;

import com.music.channel.R;

class ImageViewUpdateTask implements Runnable {
	CachedBitmapLoadTask task;
	Bitmap bitmap = null;
	ImageViewUpdateTask(CachedBitmapLoadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

    public void run() {
    	Integer hashCode = (Integer) task.view.getTag(R.id.first_tag);
    	if(hashCode != null && hashCode.intValue() == task.imageUrl.hashCode()) {
				Bitmap bm = null;
				if(task.roundCorners)
					bm = DisplayUtils.toRoundBitmap(bitmap);
				else
					bm = bitmap;
				task.view.setImageBitmap(bm);
    	}
    }
}
