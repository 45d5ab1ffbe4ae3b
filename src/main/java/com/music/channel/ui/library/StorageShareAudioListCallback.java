/*
 * Receives a page of tracks from the manager, passes the tracks and the response's limit to
 * addAudios, and then queues the end of the single-music refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;

class StorageShareAudioListCallback implements MiSoundManager.DataCallback {

	final StorageShareFragment page;

	StorageShareAudioListCallback(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onCallback(AidlMessage response) {
		AudioList list = (AudioList) response;
		if (list != null) {
			page.addAudios(list.tracks, list.limit);
		}
		// This runs for a null response as well, so the single-music list never stays stuck in the
		// refreshing state.
		page.run(new SingleMusicRefreshDone(this));
	}
}
