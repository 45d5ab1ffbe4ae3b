/*
 * Ends a load's refresh animation and hides the global progress bar, but only while
 * owner.owner.loadStartTime still equals this task's requestId; any other value makes it do
 * nothing.
 */
package com.music.channel.ui.library;

import com.music.channel.ui.RootScreen;

class ProgressTimeoutTask implements Runnable {
	final SearchCallbackForwarder owner;
	final long requestId;
	
	ProgressTimeoutTask(SearchCallbackForwarder owner, long requestId) {
		this.owner = owner;
		this.requestId = requestId;
	}
	
	@Override
	public void run() {
		if (this.owner.owner.loadStartTime == requestId) {
			// With a null listView only the progress bar is hidden.
			if (this.owner.owner.listView != null) {
				this.owner.owner.listView.onRefreshComplete();
			}
			RootScreen.getInstance().hideProgressBar();
		}
	}
}
