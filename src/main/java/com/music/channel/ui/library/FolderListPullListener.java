/*
 * Handles pull gestures using the owner's singers list. Pull-down does nothing. Pull-up either
 * loads more artists starting at the current count or only ends the refresh through
 * FolderListPullEnd.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FolderListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final UsbStoragePage owner;
    FolderListPullListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int count = owner.singers.size();
		// Example: 20 singers gives 0 and loads from 20; 27 singers gives 7 and only ends the
		// refresh.
		if (count % 20 > 0) {
			owner.run(new FolderListPullEnd(this));
		} else {
			owner.loadArtists(count);
		}
	}

}
