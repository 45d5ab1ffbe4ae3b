package com.music.channel.ui.library;

/**
 * Ends the single-music pull once a response has arrived.
 */
class SingleMusicRefreshDone implements Runnable {

	final AudioListCallback3 task;

	SingleMusicRefreshDone(AudioListCallback3 task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.singleMusicListView.onRefreshComplete();
	}
}
