/*
 * Handles pull gestures using the owner's folders list. Pull-down does nothing. Pull-up either
 * loads more folders starting at the current count or only ends the refresh through
 * AudioListPullEnd.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AudioListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final UsbStoragePage owner;
    AudioListPullListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        int count = owner.folders.size();
		// Example: 60 folders gives 0, so loading resumes at 60; 45 folders gives 5 and only ends
		// the refresh.
		if (count % 20 > 0) {
			owner.run(new AudioListPullEnd(this));
		} else {
            owner.loadFolders(count);
		}
	}

}
