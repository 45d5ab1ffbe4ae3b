/*
 * Ends the single-track list's refresh state after ShareMusicAudioListCallback has queued the
 * received tracks.
 */
package com.music.channel.ui.library;

class ListRefreshDoneAfterCallback implements Runnable {
	final ShareMusicAudioListCallback listener;
	
	ListRefreshDoneAfterCallback(ShareMusicAudioListCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		this.listener.page.musicListView.onRefreshComplete();
	}
}
