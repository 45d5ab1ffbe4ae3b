/*
 * Ends the artist list's refresh state once the artist query callback has handed off its response.
 */
package com.music.channel.ui.library;

class ArtistRefreshDoneAfterLoad implements Runnable {

	final StorageShareArtistListCallback task;

	ArtistRefreshDoneAfterLoad(StorageShareArtistListCallback task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.singerListView.onRefreshComplete();
	}
}
