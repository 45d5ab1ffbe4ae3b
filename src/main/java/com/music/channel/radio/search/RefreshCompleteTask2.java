package com.music.channel.radio.search;

/**
 * Ends the pull-up refresh indicator of the search result list without loading anything.
 */
class RefreshCompleteTask2 implements Runnable {
	final LoadMoreListener2 loadMore;
	RefreshCompleteTask2(LoadMoreListener2 loadMore) {
		this.loadMore = loadMore;
	}

	@Override
	public void run() {
    	loadMore.parent.listView.onRefreshComplete();				
	}
}
