/*
 * Receives a page of albums from MiSoundManager for StorageShareFragment, passes its items to
 * addAlbums and then schedules the end of the album list's refresh state.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AlbumOrRadioList;

class StorageShareAlbumListCallback implements MiSoundManager.DataCallback {
	final StorageShareFragment panel;

	StorageShareAlbumListCallback(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onCallback(AidlMessage e) {
		AlbumOrRadioList elements = (AlbumOrRadioList) e;
		if (elements != null) {
			panel.addAlbums(elements.items);
		}
		// This is posted even for a null message, so the album list always leaves its refreshing
		// state after a callback.
		panel.run(new StorageShareAlbumRefreshCompleteTask(this));
	}
}
