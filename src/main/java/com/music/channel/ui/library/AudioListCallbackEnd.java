/*
 * Ends the single-music list's refresh state, reaching singleMusicListView through the callback
 * that scheduled this task.
 */
package com.music.channel.ui.library;

class AudioListCallbackEnd implements Runnable {
	final UsbStorageAudioListCallback parent;
    AudioListCallbackEnd(UsbStorageAudioListCallback parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.singleMusicListView.onRefreshComplete();
	}

}
