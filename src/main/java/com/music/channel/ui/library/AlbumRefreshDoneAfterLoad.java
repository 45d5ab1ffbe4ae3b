/*
 * Holds a ShareMusicPage. When run, it calls onRefreshComplete on that page's albumListView and
 * does nothing else.
 */
package com.music.channel.ui.library;

/**
 * Ends the album list's pull-to-refresh spinner.
 */
class AlbumRefreshDoneAfterLoad implements Runnable {
	
	final ShareMusicPage owner;
	
	AlbumRefreshDoneAfterLoad(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.albumListView.onRefreshComplete();
	}
}
