/*
 * Ends the artist list's refresh state, queued by loadArtists when no storage device is set.
 */
package com.music.channel.ui.library;

class ArtistRefreshComplete implements Runnable {

	final StorageShareFragment page;

	ArtistRefreshComplete(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.singerListView.onRefreshComplete();
	}
}
