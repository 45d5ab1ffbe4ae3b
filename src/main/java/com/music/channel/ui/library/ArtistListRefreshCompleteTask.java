/*
 * Ends the singer list's pull-to-refresh after an artist page has been received.
 */
package com.music.channel.ui.library;

class ArtistListRefreshCompleteTask implements Runnable {
	
	final ArtistListCallback parent;
	
	ArtistListRefreshCompleteTask(ArtistListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.singerListView.onRefreshComplete();
	}
}
