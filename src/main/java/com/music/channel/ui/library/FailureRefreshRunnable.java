/*
 * Ends the list's pull-to-refresh animation after a search through SearchMusicXiaomiSearchCallback
 * reports failure.
 */
package com.music.channel.ui.library;

	class FailureRefreshRunnable implements Runnable{
		final SearchMusicXiaomiSearchCallback owner;

		FailureRefreshRunnable(SearchMusicXiaomiSearchCallback callback){
			this.owner = callback;
		}
		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
	}
