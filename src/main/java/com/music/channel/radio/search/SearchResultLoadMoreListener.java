package com.music.channel.radio.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A listener for load more result items.
 */
class SearchResultLoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SearchResultPage parent;
	
	SearchResultLoadMoreListener(SearchResultPage parent) {
		this.parent = parent;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Nothing implement for down pull
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		int offset = parent.items.size();
		// a partly filled last page of 30 means there is nothing more to load
    	int atom = offset % 30;
    	// With 45 items the remainder is 15, so only the refresh indicator is stopped. With 60 (or
    	// 0) it is 0, so the page at offset 60 (or 0) is requested.
    	if (atom > 0) {
    		parent.run(new SearchResultRefreshCompleteTask(this));
    	} else {
    		// mark the time of this page request
    		parent.searchTime = System.currentTimeMillis();
    		parent.searchPage(offset);
    	}
	}
}
