package com.music.channel.ui.library;

/**
 * Ends the album list's pull-to-refresh spinner.
 */
class RefreshCompleteTask4 implements Runnable {
	
	final ShareMusicPage owner;
	
	RefreshCompleteTask4(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.albumListView.onRefreshComplete();
	}
}
