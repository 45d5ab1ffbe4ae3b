/*
 * Lists every track in external audio storage, ordered by title_key, and passes them to the
 * ListCallback once from the thread that runs it.
 */
package com.music.channel.source.media;

import android.database.Cursor;

import com.music.channel.data.Audio;

import java.util.ArrayList;

class AudioListTask implements Runnable {

	final LocalMediaSource source;
	final LocalMediaSource.ListCallback callback;
	
	AudioListTask(LocalMediaSource source, LocalMediaSource.ListCallback callback) {
		this.source = source;
		this.callback = callback;
	}

	@Override
	public void run() {
		ArrayList<Audio> audios = null;
		
		if (source.contentResolver != null) {
			Cursor cursor = source.contentResolver.query(LocalMediaSource.AUDIO_EXTERNAL_URI, LocalMediaSource.MEDIA_PROJECTION, null, null, LocalMediaSource.MEDIA_DEFAULT_SORT_ORDER);
			if (cursor != null) {
				cursor.moveToLast();
				//再移至结果 Cursor 的第一个元素
				cursor.moveToFirst();
				
				audios = new ArrayList<Audio>();
				while (!cursor.isAfterLast()) {
					// readAudio needs every column of MEDIA_PROJECTION in the cursor, which this
					// query requests.
					audios.add(source.readAudio(cursor));
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		
		if (callback != null) {
			// The list is null when no query could be made.
			callback.onSuccess(null, audios);
		}
	}

}
