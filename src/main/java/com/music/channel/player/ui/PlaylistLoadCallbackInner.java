/*
 * When a load completes, passes a PlaylistLoadRunnableInner to the PlayerPanel singleton's run
 * method so the music list is notified; the loaded length is ignored.
 */
package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

class PlaylistLoadCallbackInner implements LoadCompletedListener {
	final MusicListRefreshListener owner;

	PlaylistLoadCallbackInner(MusicListRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadCompleted(int len) {
		PlayerPanel.getInstance().run(new PlaylistLoadRunnableInner(this));
	}
}
