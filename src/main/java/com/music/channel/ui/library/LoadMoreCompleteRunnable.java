/*
 * Ends the pull-up refresh state on the page's list when no further page can follow.
 */
package com.music.channel.ui.library;

class LoadMoreCompleteRunnable implements Runnable {
		final LoadMoreListener owner;

		LoadMoreCompleteRunnable(LoadMoreListener that) {
			this.owner = that;
		}

		@Override
		public void run() {
			owner.owner.listView.onRefreshComplete();
		}
	}
