/*
 * Handles the pull-up gesture on the detail panel's list by asking RadioDetailPanel.loadPage for
 * the next block, using the number of loaded audios as the offset.
 */
package com.music.channel.radio.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final RadioDetailPanel page;
	
	LoadMoreListener(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		final int offset = page.audios.size();
		// an incomplete last page means there is nothing more to load
		if (offset % 20 > 0) {
			page.run(new RefreshCompleteTask(this));
			return;
		}
		
		page.requestTime = System.currentTimeMillis();
		page.loadPage(offset);
	}
}
