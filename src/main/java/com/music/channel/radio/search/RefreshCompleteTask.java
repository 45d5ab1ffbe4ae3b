/*
 * Ends the detail panel's pull-to-refresh state; LoadMoreListener posts it when the last page was
 * incomplete.
 */
package com.music.channel.radio.search;

class RefreshCompleteTask implements Runnable {
	final LoadMoreListener parent;
	
	RefreshCompleteTask(final LoadMoreListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.page.pullListView.onRefreshComplete();
	}
}
