/*
 * Ends the pull-up refresh state of the single music list; PullUpListener posts it when the last
 * page was only partly filled.
 */
package com.music.channel.ui.library;

class UsbStorageCompleteRefreshTask implements Runnable {

	final PullUpListener pullListener;

	UsbStorageCompleteRefreshTask(PullUpListener pullUpListener) {
		pullListener = pullUpListener;
	}

	@Override
	public void run() {
		pullListener.page.singleMusicListView.onRefreshComplete();
	}
}
