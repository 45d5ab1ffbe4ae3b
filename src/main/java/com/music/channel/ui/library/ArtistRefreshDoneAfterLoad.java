package com.music.channel.ui.library;

/**
 * Ends the singer pull after an artist response.
 */
class ArtistRefreshDoneAfterLoad implements Runnable {

	final ArtistListCallback2 task;

	ArtistRefreshDoneAfterLoad(ArtistListCallback2 task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.singerListView.onRefreshComplete();
	}
}
