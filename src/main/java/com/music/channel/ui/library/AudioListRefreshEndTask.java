/*
 * Runnable that calls onRefreshComplete on the owner's singleMusicListView to finish its refresh.
 */
package com.music.channel.ui.library;

class AudioListRefreshEndTask implements Runnable {
	final private UsbStoragePage owner;
	AudioListRefreshEndTask(UsbStoragePage owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.singleMusicListView.onRefreshComplete();	
	}

}
