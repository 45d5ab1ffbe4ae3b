/*
 * Ends a pull-up refresh without loading when the last page came back short.
 */
package com.music.channel.ui.library;

class RefreshDoneRunnable implements Runnable {
	final ArtistSongsLoadMoreListener owner;

	RefreshDoneRunnable(ArtistSongsLoadMoreListener owner) {
	    this.owner = owner;
	}

	public void run() {
		this.owner.owner.listView.onRefreshComplete();
	}
}
