package com.music.channel.ui.library;

/**
 * Stops the single-music spinner once a track page callback has been handled.
 */
class AudioListRefreshCompleteTask implements Runnable {
	final AudioListCallback4 callback;

	AudioListRefreshCompleteTask(final AudioListCallback4 instance) {
		callback = instance;
	}

	@Override
	public void run() {
		callback.panel.singleMusicListView.onRefreshComplete();
	}
}
