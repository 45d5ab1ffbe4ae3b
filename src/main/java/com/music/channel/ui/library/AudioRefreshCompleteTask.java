/*
 * Resets the refreshing state of StorageShareFragment's song list; AudioListRefreshListener posts
 * it when it loads no page.
 */
package com.music.channel.ui.library;

class AudioRefreshCompleteTask implements Runnable {
	final AudioListRefreshListener listener;

	AudioRefreshCompleteTask(final AudioListRefreshListener sound) {
		listener = sound;
	}

	@Override
	public void run() {
		listener.panel.singleMusicListView.onRefreshComplete();
	}

}
