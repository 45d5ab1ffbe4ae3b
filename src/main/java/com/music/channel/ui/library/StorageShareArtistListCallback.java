/*
 * Receives an artist page from the manager, queues it for appending through the page and then
 * queues the end of the singer list's refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.ArtistList;

class StorageShareArtistListCallback implements MiSoundManager.DataCallback {

	final StorageShareFragment page;

	StorageShareArtistListCallback(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onCallback(AidlMessage response) {
		ArtistList list = (ArtistList) response;
		if (list != null) {
			page.addArtists(list.artists);
		}
		// This runs whether or not the response was null, so the spinner stops even when no
		// artists come back.
		page.run(new ArtistRefreshDoneAfterLoad(this));
	}
}
