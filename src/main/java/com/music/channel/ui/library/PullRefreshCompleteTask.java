/*
 * Ends the pull-up refresh indicator when PullUpRefreshListener finds no further page to request.
 */
package com.music.channel.ui.library;

class PullRefreshCompleteTask implements Runnable {

	final PullUpRefreshListener pullListener;
	PullRefreshCompleteTask(PullUpRefreshListener pullListener) {
		this.pullListener = pullListener;
	}
	
	@Override
	public void run() {
		this.pullListener.owner.listView.onRefreshComplete();
	}

}
