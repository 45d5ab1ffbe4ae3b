/*
 * Receives an album list result for UsbStoragePage and shows its items. It then posts
 * UsbStorageRefreshCompleteAfterLoad to end the album list's refresh animation.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AlbumOrRadioList;

class UsbStorageAlbumListCallback implements MiSoundManager.DataCallback {

	final UsbStoragePage owner;

	UsbStorageAlbumListCallback(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage data) {
		AlbumOrRadioList playLists = (AlbumOrRadioList) data;

		if (playLists != null) {
			owner.showAlbums(playLists.items);
		}

		// This is posted even when the data is null, so the pull indicator is still ended.
		this.owner.run(new UsbStorageRefreshCompleteAfterLoad(this));
	}
}
