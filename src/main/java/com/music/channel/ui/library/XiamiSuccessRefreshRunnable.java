/*
 * Ends the list's pull-to-refresh animation after a type 1203 search reply is accepted.
 */
package com.music.channel.ui.library;

	class XiamiSuccessRefreshRunnable implements Runnable{
		final SearchMusicXiamiSearchCallback owner;

		XiamiSuccessRefreshRunnable(SearchMusicXiamiSearchCallback callback){
			this.owner = callback;
		}
		
		
		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
	}
