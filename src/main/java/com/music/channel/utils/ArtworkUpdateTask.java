/*
 * Runs on the UI thread and sets the artwork only if the view's tag is still the Audio whose rowId
 * the load was started for, so a view reused for another track is left alone.
 */
package com.music.channel.utils;

import android.graphics.Bitmap;

import com.music.channel.data.Audio;

class ArtworkUpdateTask implements Runnable {
	ArtworkLoadTask task;
	Bitmap bitmap = null;
	ArtworkUpdateTask(ArtworkLoadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

    public void run() {
    	Audio audio = (Audio) task.view.getTag();
    	if(audio != null && audio.rowId == task.audioId) {
			if(bitmap!=null)
			{
				Bitmap bm = null;
				if(task.roundCorners)
					bm = DisplayUtils.toRoundBitmap(bitmap);
				else
					bm = bitmap;
				task.view.setImageBitmap(bm);
			}
			else
				audio.coverUrls.clear();
    	}
    }
}
