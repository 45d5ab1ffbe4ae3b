/*
 * Ends the refresh indicator when loadAudios has no folder, artist or album to query.
 */
package com.music.channel.ui.library;

class RefreshCompleteTask implements Runnable {

	final UsbMusicPage owner;
	RefreshCompleteTask(UsbMusicPage owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		this.owner.listView.onRefreshComplete();
	}

}
