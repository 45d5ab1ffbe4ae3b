/*
 * Ends the album list's pull-to-refresh when no more albums are to be loaded.
 */
package com.music.channel.ui.library;

class AlbumRefreshCompleteTask implements Runnable {
	
	final AlbumPullToRefreshListener parent;
	
	AlbumRefreshCompleteTask(AlbumPullToRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.albumListView.onRefreshComplete();
	}
}
