/*
 * Works like the album tasks, but run calls onRefreshComplete on the ShareMusicPage's
 * singerListView, which is the artist list.
 */
package com.music.channel.ui.library;

/**
 * Ends the artist list's pull-to-refresh spinner.
 */
class ArtistRefreshDoneOnEmpty implements Runnable {
	
	final ShareMusicPage owner;
	
	ArtistRefreshDoneOnEmpty(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.singerListView.onRefreshComplete();
	}
}
