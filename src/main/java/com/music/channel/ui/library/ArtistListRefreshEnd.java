/*
 * Calls onRefreshComplete on the owner's singerListView to end its pull-to-refresh state.
 */
package com.music.channel.ui.library;

class ArtistListRefreshEnd implements Runnable {
	final UsbStoragePage owner;
    ArtistListRefreshEnd(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void run() {
		owner.singerListView.onRefreshComplete();
	}

}
