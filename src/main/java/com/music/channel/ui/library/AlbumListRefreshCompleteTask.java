/*
 * Ends the album list's pull-to-refresh once a page of albums has arrived.
 */
package com.music.channel.ui.library;

class AlbumListRefreshCompleteTask implements Runnable {
	
	final AlbumListCallback parent;
	
	AlbumListRefreshCompleteTask(AlbumListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.albumListView.onRefreshComplete();
	}
}
