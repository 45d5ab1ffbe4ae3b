/*
 * Handles pull gestures on the album list. Pull-down does nothing. Pull-up either loads more
 * albums starting at the current count or only ends the refresh through AlbumListPullEnd.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlbumListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final UsbStoragePage owner;
    AlbumListPullListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int count = owner.albums.size();
		// A count that is not a multiple of 20 only ends the refresh. Example: 40 albums gives 0
		// and loads from offset 40; 35 gives 15 and stops; 0 albums loads from 0.
		if (count % 20 > 0) {
			owner.run(new AlbumListPullEnd(this));
		} else {
			owner.loadAlbums(count);
		}
	}

}
