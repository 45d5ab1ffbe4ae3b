/*
 * Ends the pull-to-refresh indicator once a load started through AudioListLoadCallback has
 * returned.
 */
package com.music.channel.ui.library;

class CompleteRefreshTask implements Runnable {

	final AudioListLoadCallback loadCallback;
	CompleteRefreshTask(AudioListLoadCallback callback) {
		this.loadCallback = callback;
	}
	
	@Override
	public void run() {
		this.loadCallback.owner.listView.onRefreshComplete();
	}
}
