/*
 * Ends the refresh animation on AlbumListFragment's list when a pull-up finds no further page to
 * load.
 */
package com.music.channel.ui.library;

class RefreshCompleteAfterPull implements Runnable {

	final AlbumListPullUpRefreshListener owner;

	RefreshCompleteAfterPull(AlbumListPullUpRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.listView.onRefreshComplete();
	}
}
