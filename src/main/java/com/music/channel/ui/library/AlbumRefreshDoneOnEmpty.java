/*
 * Has the same body as AlbumRefreshDoneAfterLoad: run calls onRefreshComplete on the
 * ShareMusicPage's albumListView and nothing else.
 */
package com.music.channel.ui.library;

/**
 * Ends the album list's pull-to-refresh spinner.
 */
class AlbumRefreshDoneOnEmpty implements Runnable {
	
	final ShareMusicPage owner;
	
	AlbumRefreshDoneOnEmpty(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.albumListView.onRefreshComplete();
	}
}
