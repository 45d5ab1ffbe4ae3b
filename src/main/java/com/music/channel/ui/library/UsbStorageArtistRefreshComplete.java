/*
 * Calls onRefreshComplete on the owner's singerListView to end the artist list's refresh state.
 */
package com.music.channel.ui.library;

class UsbStorageArtistRefreshComplete implements Runnable {
	private final UsbStoragePage owner;
    UsbStorageArtistRefreshComplete(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void run() {
		owner.singerListView.onRefreshComplete();
	}

}
