package com.music.channel.ui.library;

	class XiamiFailureRefreshRunnable implements Runnable{
		final XiamiSearchCallback2 owner;

		XiamiFailureRefreshRunnable(XiamiSearchCallback2 xiamiSearchCallback2){
			this.owner = xiamiSearchCallback2;
		}
		
		@Override
		public void run() {
			// Ends the pull-to-refresh spinner after a failed request.
			this.owner.owner.listView.onRefreshComplete();
		}
	}
