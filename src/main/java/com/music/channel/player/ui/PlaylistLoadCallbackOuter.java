/*
 * When a load completes, passes a PlaylistLoadRunnable to the PlayerPanel singleton's run method
 * so the music list is notified; len is not used.
 */
package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

class PlaylistLoadCallbackOuter implements LoadCompletedListener {
	final MusicListRefreshListener owner;

	PlaylistLoadCallbackOuter(MusicListRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadCompleted(int len) {
		PlayerPanel.getInstance().run(new PlaylistLoadRunnable(this));
	}
}
