package com.music.channel.ui.library;

/**
 * Ends the album list's pull-to-refresh state after an album page has been handled.
 */
class AlbumRefreshCompleteTask2 implements Runnable {
	final AlbumListCallback2 callback;

	AlbumRefreshCompleteTask2(final AlbumListCallback2 instance) {
		callback = instance;
	}

	@Override
	public void run() {
		callback.panel.albumListView.onRefreshComplete();
	}
}
