package com.music.channel.ui.library;

/**
 * Stops the single music list refresh after a data callback.
 */
class AudioListCallbackEnd implements Runnable {
	final AudioListCallback5 parent;
    AudioListCallbackEnd(AudioListCallback5 parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.singleMusicListView.onRefreshComplete();
	}

}
