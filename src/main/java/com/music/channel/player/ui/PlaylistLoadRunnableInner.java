/*
 * Calls notifyLoadCompleted on the music list view of the page that the owning inner callback's
 * listener refers to.
 */
package com.music.channel.player.ui;

class PlaylistLoadRunnableInner implements Runnable {
	final PlaylistLoadCallbackInner owner;

	PlaylistLoadRunnableInner(PlaylistLoadCallbackInner owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.page.musicListView.notifyLoadCompleted();
	}
}
