/*
 * Ends the single-track list's refresh state when a pull-up finds the last page was short, so
 * nothing more is requested.
 */
package com.music.channel.ui.library;

class ListRefreshDoneInLoadMore implements Runnable {
	final ShareMusicPullUpRefreshListener listener;
	
	ListRefreshDoneInLoadMore(ShareMusicPullUpRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		this.listener.page.musicListView.onRefreshComplete();
	}
}
