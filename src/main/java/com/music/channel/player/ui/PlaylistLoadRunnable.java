/*
 * Calls notifyLoadCompleted on the music list view of the page reached through the owning
 * callback's listener.
 */
package com.music.channel.player.ui;

class PlaylistLoadRunnable implements Runnable {
	final PlaylistLoadCallbackOuter owner;

	PlaylistLoadRunnable(PlaylistLoadCallbackOuter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.page.musicListView.notifyLoadCompleted();
	}
}
