package com.music.channel.ui.library;

	class LoadCompleteRunnable implements Runnable{
		final LoadMoreListener2 owner;

		LoadCompleteRunnable(LoadMoreListener2 loadMoreListener2){
			this.owner = loadMoreListener2;
		}
		 
		@Override
		public void run() {
			this.owner.owner.listView.onRefreshComplete();
		}
		
	}
