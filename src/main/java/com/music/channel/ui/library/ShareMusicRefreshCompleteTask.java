/*
 * Holds its page and, when run, finishes the pending pull-to-refresh on that page's singer list.
 */
package com.music.channel.ui.library;

/**
 * Ends the artist list's pull-to-refresh spinner.
 */
class ShareMusicRefreshCompleteTask implements Runnable {
	
	final ShareMusicPage owner;
	
	ShareMusicRefreshCompleteTask(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// There is no null check, so singerListView must already exist when this runs.
		owner.singerListView.onRefreshComplete();
	}
}
