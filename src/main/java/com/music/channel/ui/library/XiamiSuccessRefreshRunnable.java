package com.music.channel.ui.library;

	class XiamiSuccessRefreshRunnable implements Runnable{
		final SearchMusicXiamiSearchCallback owner;

		XiamiSuccessRefreshRunnable(SearchMusicXiamiSearchCallback xiamiSearchCallback2){
			this.owner = xiamiSearchCallback2;
		}
		
		
		@Override
		public void run() {
			// Ends the pull-to-refresh spinner after a successful request.
			this.owner.owner.listView.onRefreshComplete();
		}
	}
