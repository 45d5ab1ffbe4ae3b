package com.music.channel.ui.library;

class RefreshCompleteAfterLoad2 implements Runnable {

	final AlbumListCallback3 callback;

	RefreshCompleteAfterLoad2(AlbumListCallback3 callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Reaches the page through the callback to end the album list's refresh.
		this.callback.owner.albumListView.onRefreshComplete();
	}
}
