/*
 * Ends the refresh animation on UsbStoragePage's album list; UsbStorageAlbumListCallback posts it
 * after a result arrives.
 */
package com.music.channel.ui.library;

class UsbStorageRefreshCompleteAfterLoad implements Runnable {

	final UsbStorageAlbumListCallback callback;

	UsbStorageRefreshCompleteAfterLoad(UsbStorageAlbumListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		this.callback.owner.albumListView.onRefreshComplete();
	}
}
