package com.music.channel.ui.library;

	class SuccessRefreshRunnable implements Runnable{
		final XiaomiSearchCallback2 owner;

		SuccessRefreshRunnable(XiaomiSearchCallback2 xiaomiSearchCallback2){
			this.owner = xiaomiSearchCallback2;
		}

		@Override
		public void run() {
			// Ends the pull-to-refresh spinner on the page that made the request.
			this.owner.owner.listView.onRefreshComplete();
		}
	}
