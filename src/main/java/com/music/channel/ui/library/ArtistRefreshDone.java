/*
 * Ends the artist list's refresh state when pull-up finds the last page was short.
 */
package com.music.channel.ui.library;

class ArtistRefreshDone implements Runnable {

	final ArtistListLoadMore task;

	ArtistRefreshDone(ArtistListLoadMore task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.singerListView.onRefreshComplete();
	}
}
