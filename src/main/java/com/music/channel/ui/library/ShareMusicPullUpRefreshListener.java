/*
 * Pages the single-track list on pull-up; pull-down does nothing, since the list only pulls from
 * the end.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShareMusicPullUpRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ShareMusicPage page;
	
	ShareMusicPullUpRefreshListener(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int offset = page.audioList.size();
		// Pages hold 20 items, so a size that is not a multiple of 20 means the last page was
		// short: 45 items give left 5 and only end the refresh, while 40 requests offset 40, and
		// an empty list loads offset 0.
		int left = offset % 20;
		
		if (left > 0) {
			page.run(new ListRefreshDoneInLoadMore(this));
		}
		else {
			page.loadAudios(offset);
		}
	}
}
