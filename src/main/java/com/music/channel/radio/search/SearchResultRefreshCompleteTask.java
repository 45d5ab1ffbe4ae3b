/*
 * Ends the pull-to-refresh state of the result list when the load-more listener posts it, which
 * happens once there is nothing more to load.
 */
package com.music.channel.radio.search;

class SearchResultRefreshCompleteTask implements Runnable {
	final SearchResultLoadMoreListener loadMore;
	SearchResultRefreshCompleteTask(SearchResultLoadMoreListener loadMore) {
		this.loadMore = loadMore;
	}

	@Override
	public void run() {
    	loadMore.parent.listView.onRefreshComplete();				
	}
}
