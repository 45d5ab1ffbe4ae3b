package com.music.channel.ui.library;

/**
 * Stops the artist list refresh after a data callback.
 */
class ArtistListCallbackEnd implements Runnable {
	final ArtistListCallback4 parent;
    ArtistListCallbackEnd(ArtistListCallback4 parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.singerListView.onRefreshComplete();
	}

}
