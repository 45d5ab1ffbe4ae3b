/*
 * Reads every artist from the external audio artists table, sorted by artist_key, into Artist
 * objects and reports them once through the given ListCallback on the thread that runs it.
 */
package com.music.channel.source.media;

import android.database.Cursor;

import com.music.channel.data.Artist;

import java.util.ArrayList;

class ArtistListTask implements Runnable {
	
	final LocalMediaSource source;
	final LocalMediaSource.ListCallback callback;
	
	ArtistListTask(LocalMediaSource source, LocalMediaSource.ListCallback listener) {
		this.source = source;
		this.callback = listener;
	}

	@Override
	public void run() {
		ArrayList<Artist> artists = null;
		
		if (source.contentResolver != null) {
			Cursor cursor = source.contentResolver.query(LocalMediaSource.ARTIST_EXTERNAL_URI, LocalMediaSource.ARTIST_PROJECTION, null, null, LocalMediaSource.ARTIST_DEFAULT_SORT_ORDER);
			// If the resolver or cursor is missing the callback still runs, with a null list; a
			// query with no rows yields an empty list instead.
			if (cursor != null) {
				cursor.moveToLast();
				//再移至结果 Cursor 的第一个元素
				cursor.moveToFirst();
				artists = new ArrayList<Artist>();
				
				while (!cursor.isAfterLast()) {
					Artist artistObj = new Artist();

					Long value = cursor.getLong(cursor.getColumnIndexOrThrow(LocalMediaSource.ARTIST_ID));
					if (value != null) {
						artistObj.rowId = value;
					}
					
					String string = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaSource.ARTIST_NAME));
					if (string != null) {
						// path receives the artist name column.
						artistObj.path = string;
					}
					
					// albumCount is filled from number_of_tracks, the artist's track count.
					artistObj.albumCount = cursor.getInt(cursor.getColumnIndexOrThrow(LocalMediaSource.ARTIST_NUMBER_OF_TRACK));
					
					artists.add(artistObj);
					
					cursor.moveToNext();
				}
				
				cursor.close();
			}
		}

		if (callback != null) {
			callback.onSuccess(null, artists);
		}
	}
}
