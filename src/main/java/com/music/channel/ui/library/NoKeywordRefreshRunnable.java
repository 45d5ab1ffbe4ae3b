/*
 * Ends the pull-to-refresh animation when loadPage meets a search type other than 1200 or 1203.
 */
package com.music.channel.ui.library;

	class NoKeywordRefreshRunnable implements Runnable{
		final SearchMusicPage owner;
		

		NoKeywordRefreshRunnable(SearchMusicPage searchMusicPage){
			this.owner = searchMusicPage;
		}

		@Override
		public void run() {
			this.owner.listView.onRefreshComplete();
		}
	}
