/*
 * Ends the single-music list's refresh state, queued by loadAudios when no storage device is set.
 */
package com.music.channel.ui.library;

class SingleMusicRefreshComplete implements Runnable {

	final StorageShareFragment page;

	SingleMusicRefreshComplete(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.singleMusicListView.onRefreshComplete();
	}
}
