/*
 * Ends the list's pull-to-refresh animation when loadPage finds the keyword null or empty.
 */
package com.music.channel.ui.library;

	class EmptyKeywordRefreshRunnable implements Runnable{
		final SearchMusicPage owner;
		
		EmptyKeywordRefreshRunnable(SearchMusicPage searchMusicPage){
			this.owner = searchMusicPage;
		}
		

		@Override
		public void run() {
			this.owner.listView.onRefreshComplete();
		}
	}
