/*
 * Turns a pull-up on the audio list into a request for the next page, starting at the current list
 * size; pull-down does nothing.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final UsbMusicPage owner;
	PullUpRefreshListener(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int from = owner.audios.size(); 
		// A partial last page means there is nothing more to load.
		if(from%20 > 0) {
			// For example, 45 loaded leaves 5, so only the indicator ends. With 40 loaded the next
			// page loads from 40, and an empty list loads from 0.
			owner.run(new PullRefreshCompleteTask(this));
		} else {
			this.owner.loadAudios(from);
		}
	}
}
