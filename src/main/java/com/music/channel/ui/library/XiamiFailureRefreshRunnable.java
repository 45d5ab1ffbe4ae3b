/*
 * Ends the list's pull-to-refresh animation after a type 1203 search reports failure.
 */
package com.music.channel.ui.library;

	class XiamiFailureRefreshRunnable implements Runnable{
		final SearchMusicXiamiSearchCallback owner;

		XiamiFailureRefreshRunnable(SearchMusicXiamiSearchCallback callback){
			this.owner = callback;
		}
		
		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
	}
