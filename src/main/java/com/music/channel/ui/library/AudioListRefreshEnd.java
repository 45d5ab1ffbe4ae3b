/*
 * Ends the pull-to-refresh state of the owner's singleMusicListView by calling onRefreshComplete.
 */
package com.music.channel.ui.library;

class AudioListRefreshEnd implements Runnable {
	final private UsbStoragePage owner;
    AudioListRefreshEnd(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void run() {
		owner.singleMusicListView.onRefreshComplete();
	}

}
