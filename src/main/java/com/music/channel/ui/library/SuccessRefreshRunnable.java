/*
 * Ends the list's pull-to-refresh animation after a type 1200 search reply is accepted.
 */
package com.music.channel.ui.library;

	class SuccessRefreshRunnable implements Runnable{
		final SearchMusicXiaomiSearchCallback owner;

		SuccessRefreshRunnable(SearchMusicXiaomiSearchCallback callback){
			this.owner = callback;
		}

		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
	}
