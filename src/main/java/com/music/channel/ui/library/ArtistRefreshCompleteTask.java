/*
 * Ends the singer list's pull-to-refresh when paging stops because the artist list is complete.
 */
package com.music.channel.ui.library;

class ArtistRefreshCompleteTask implements Runnable {
	
	final ArtistPullToRefreshListener parent;
	
	ArtistRefreshCompleteTask(ArtistPullToRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.singerListView.onRefreshComplete();
	}
}
