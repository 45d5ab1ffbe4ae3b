package com.music.channel.ui.library;

	class LoadCompleteRunnable implements Runnable{
		final SearchMusicLoadMoreListener owner;

		LoadCompleteRunnable(SearchMusicLoadMoreListener loadMoreListener2){
			this.owner = loadMoreListener2;
		}
		 
		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
		
	}
