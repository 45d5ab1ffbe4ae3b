package com.music.channel.ui.library;

/**
 * Stops the refresh indicator on the artist list.
 */
class ArtistRefreshCompleteTask3 implements Runnable {
	private final UsbStoragePage owner;
	ArtistRefreshCompleteTask3(UsbStoragePage owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.singerListView.onRefreshComplete();
	}

}
