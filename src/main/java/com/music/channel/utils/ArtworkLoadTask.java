/*
 * Loads an audio track's artwork on a worker thread, scales it toward the loader's imageSideLen
 * and posts it to the view's Activity as an ArtworkUpdateTask, which applies it on the UI thread.
 */
package com.music.channel.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

class ArtworkLoadTask implements Runnable {
	final ImageLoader imageLoader;
	final ImageView view;
	final boolean roundCorners;
	final long audioId, albumId;

	ArtworkLoadTask(ImageLoader image_loader, ImageView view, long audioId, long albumId, boolean round_corners)
	{
		imageLoader = image_loader;
		this.view = view;
		this.audioId = audioId;
		this.albumId = albumId;
		roundCorners = round_corners;
	}

	public void run() {
		Bitmap bitmap = AlbumArtwork.getArtwork(view.getContext(), audioId, albumId);
		if(bitmap != null)
		{
			int w = bitmap.getWidth(), h = bitmap.getHeight();
			int max = (w>h) ? w : h;
			if(max > 0)
			{
				if(imageLoader.imageSideLen != w || imageLoader.imageSideLen != h) {
					// 按照预设尺寸生成图片
					float scale = imageLoader.imageSideLen*1.0f / max;

					// Scaling happens only when the truncated scale is not 1. With imageSideLen
					// 100, a 400x200 bitmap gives 0.25, truncated to 0, so it becomes 100x50. A
					// 70x70 bitmap gives about 1.43, truncated to 1, so it is kept as is.
					if ((int) (scale) != 1) {
						Matrix matrix = new Matrix();

						matrix.postScale(scale, scale);

						Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
						bitmap.recycle();
						bitmap = bitmap2;
					}
				}

				// The view's context must be an Activity, or this cast throws on the worker
				// thread.
				Activity activity = (Activity)this.view.getContext();
				activity.runOnUiThread(new ArtworkUpdateTask(this, bitmap));
			}
		}
	}
}
