/*
 * Ends the album list's pull-up refresh by calling onRefreshComplete on the owning page's
 * albumListView.
 */
package com.music.channel.ui.library;

class AlbumListPullEnd implements Runnable {
	final AlbumListPullListener parent;
    AlbumListPullEnd(AlbumListPullListener parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.albumListView.onRefreshComplete();
	}

}
