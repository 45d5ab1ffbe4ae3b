/*
 * Ends the pull-to-refresh animation when a pull-up finds that all totalCount results are already
 * loaded.
 */
package com.music.channel.ui.library;

	class LoadCompleteRunnable implements Runnable{
		final SearchMusicLoadMoreListener owner;

		LoadCompleteRunnable(SearchMusicLoadMoreListener listener){
			this.owner = listener;
		}
		 
		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
		
	}
