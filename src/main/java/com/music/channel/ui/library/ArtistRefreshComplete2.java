package com.music.channel.ui.library;

/**
 * Stops the refresh indicator on the artist list.
 */
class ArtistRefreshComplete2 implements Runnable {
	private final UsbStoragePage owner;
    ArtistRefreshComplete2(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void run() {
		owner.singerListView.onRefreshComplete();
	}

}
