/*
 * Resets LocalMusicPanel's song list refresh state; loadAudioPage posts it when no storage device
 * is set.
 */
package com.music.channel.ui.library;

class RefreshCompleteTaskForAudio implements Runnable {
	final LocalMusicPanel panel;

	RefreshCompleteTaskForAudio(final LocalMusicPanel instance) {
		panel = instance;
	}

	@Override
	public void run() {
		panel.singleMusicListView.onRefreshComplete();
	}
}
