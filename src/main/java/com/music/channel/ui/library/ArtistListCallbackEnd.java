/*
 * Ends the artist list's refresh state, reaching singerListView through the callback that
 * scheduled this task.
 */
package com.music.channel.ui.library;

class ArtistListCallbackEnd implements Runnable {
	final UsbStorageArtistListCallback parent;
    ArtistListCallbackEnd(UsbStorageArtistListCallback parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.singerListView.onRefreshComplete();
	}

}
