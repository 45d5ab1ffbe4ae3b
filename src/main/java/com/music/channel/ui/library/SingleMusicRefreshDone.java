/*
 * Ends the single-music list's refresh state once the audio query callback has handed off its
 * response.
 */
package com.music.channel.ui.library;

class SingleMusicRefreshDone implements Runnable {

	final StorageShareAudioListCallback task;

	SingleMusicRefreshDone(StorageShareAudioListCallback task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.singleMusicListView.onRefreshComplete();
	}
}
