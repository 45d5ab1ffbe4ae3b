package com.music.channel.ui.library;

/**
 * Ends the album list's pull-to-refresh spinner.
 */
class RefreshCompleteTask5 implements Runnable {
	
	final ShareMusicPage owner;
	
	RefreshCompleteTask5(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.albumListView.onRefreshComplete();
	}
}
