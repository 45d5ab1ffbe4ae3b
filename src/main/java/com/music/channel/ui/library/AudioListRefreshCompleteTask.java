/*
 * Resets the refreshing state of the LocalMusicPanel's song list once an audio page callback has
 * finished.
 */
package com.music.channel.ui.library;

class AudioListRefreshCompleteTask implements Runnable {
	final LocalMusicAudioListCallback callback;

	AudioListRefreshCompleteTask(final LocalMusicAudioListCallback instance) {
		callback = instance;
	}

	@Override
	public void run() {
		callback.panel.singleMusicListView.onRefreshComplete();
	}
}
