/*
 * Ends the single-track list's refresh state when loadAudios has no device or no device title.
 */
package com.music.channel.ui.library;

class ListRefreshDoneOnEmpty implements Runnable {
	final ShareMusicPage page;
	
	ListRefreshDoneOnEmpty(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		this.page.musicListView.onRefreshComplete();
	}
}
