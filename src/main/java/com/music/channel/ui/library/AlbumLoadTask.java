/*
 * Loads the tracks of the page's current album on a background thread started by
 * AudioListPage.setData, then hands them to updateAudioList.
 */
package com.music.channel.ui.library;

import com.music.channel.data.Audio;
import com.music.channel.source.media.LocalMediaSource;

import java.util.ArrayList;

class AlbumLoadTask implements Runnable {
	
	final AudioListPage owner;
	
	AlbumLoadTask(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ArrayList<Audio> list = LocalMediaSource.getInstance().getAudioListByAlbum(this.owner.album.rowId);
		if(list != null) {
			LocalMediaSource.handleAudioList(this.owner.context, list);
			this.owner.updateAudioList(list);
		} else {
			// A null query result still goes through updateAudioList, so the list empties and the
			// progress bar hides.
			this.owner.updateAudioList(null);
		}
	}

}
