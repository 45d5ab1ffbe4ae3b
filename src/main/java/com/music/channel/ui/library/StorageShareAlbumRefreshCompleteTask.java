/*
 * Resets the refreshing state of StorageShareFragment's album list once
 * StorageShareAlbumListCallback has handled a page.
 */
package com.music.channel.ui.library;

class StorageShareAlbumRefreshCompleteTask implements Runnable {
	final StorageShareAlbumListCallback callback;

	StorageShareAlbumRefreshCompleteTask(final StorageShareAlbumListCallback instance) {
		callback = instance;
	}

	@Override
	public void run() {
		callback.panel.albumListView.onRefreshComplete();
	}
}
