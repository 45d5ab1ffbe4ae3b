/*
 * Loads every album from the external audio albums table, sorted by album_key, on whatever thread
 * runs it. Each cursor row becomes one AlbumOrRadio built from the shared LocalMediaSource's
 * resolver and column names. The ListCallback then fires once with the list.
 */
package com.music.channel.source.media;

import android.database.Cursor;

import com.music.channel.data.AlbumOrRadio;

import java.util.ArrayList;

class AlbumListTask implements Runnable  {

	final LocalMediaSource source;
	final LocalMediaSource.ListCallback callback;
	
	AlbumListTask(LocalMediaSource source, LocalMediaSource.ListCallback listener) {
		this.source = source;
		this.callback = listener;
	}

	@Override
	public void run() {
		ArrayList<AlbumOrRadio> albums = null;
		
		if (source.contentResolver != null) {
			// A null resolver or null cursor leaves albums null, so the callback then receives
			// null rather than an empty list.
			Cursor cursor = source.contentResolver.query(LocalMediaSource.ALBUM_EXTERNAL_URI, LocalMediaSource.ALBUM_PROJECTION, null, null, LocalMediaSource.ALBUM_DEFAULT_SORT_ORDER);
			if (cursor != null) {
				cursor.moveToLast();
				//再移至结果 Cursor 的第一个元素
				cursor.moveToFirst();
				albums = new ArrayList<AlbumOrRadio>();
				
				while (!cursor.isAfterLast()) {
					AlbumOrRadio albumData = new AlbumOrRadio();

					Long value = cursor.getLong(cursor.getColumnIndexOrThrow(LocalMediaSource.ALBUM_ID));
					if (value != null) {
						albumData.rowId = value;
					}
					
					String string = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaSource.ALBUM_ALBUM));
					if (string != null) {
						albumData.path = string;
					}
					
					String coverUrl = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaSource.ALBUM_ALBUM_ART));
					if (coverUrl != null) {
						albumData.coverUrls.add("file://" + coverUrl);
					}
					
					string = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaSource.ALBUM_ARTIST));
					if (string != null) {
						albumData.artist = string;
					}
					
					// updateTime is filled from the numsongs column, the album's song count.
					albumData.updateTime = cursor.getInt(cursor.getColumnIndexOrThrow(LocalMediaSource.ALBUM_NUMBER_OF_TRACK));
					
					albums.add(albumData);
					
					cursor.moveToNext();
				}
				
				cursor.close();
			}
		}
		
		if (callback != null) {
			callback.onSuccess(null, albums);
		}
	}

}
