package com.music.channel.ui.library;

/**
 * Ends the refreshing state of the single music list without loading anything.
 */
class CompleteRefreshTask2 implements Runnable {

	final PullUpListener pullListener;

	CompleteRefreshTask2(PullUpListener pullUpListener) {
		pullListener = pullUpListener;
	}

	@Override
	public void run() {
		pullListener.page.singleMusicListView.onRefreshComplete();
	}
}
