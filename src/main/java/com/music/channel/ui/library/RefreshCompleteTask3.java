package com.music.channel.ui.library;

/**
 * Ends the artist list's pull-to-refresh spinner.
 */
class RefreshCompleteTask3 implements Runnable {
	
	final ShareMusicPage owner;
	
	RefreshCompleteTask3(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.singerListView.onRefreshComplete();
	}
}
