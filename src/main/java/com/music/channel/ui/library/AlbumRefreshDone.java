/*
 * Ends the album list's pull-to-refresh state after the load-more listener finds no further page.
 */
package com.music.channel.ui.library;

class AlbumRefreshDone implements Runnable {

	final AlbumListLoadMore task;

	AlbumRefreshDone(AlbumListLoadMore task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.albumListView.onRefreshComplete();
	}
}
