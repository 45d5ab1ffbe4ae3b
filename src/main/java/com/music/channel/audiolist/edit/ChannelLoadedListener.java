/*
 * Completion listener for the channel load started by PlaylistListStateCallback; it only hides the
 * progress bar, ignoring the loaded offset.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;
import com.music.channel.ui.RootScreen;

class ChannelLoadedListener implements LoadCompletedListener {
	final PlaylistListStateCallback parent;
	
	ChannelLoadedListener(PlaylistListStateCallback parent) {
		this.parent = parent;
    }

	@Override
	public void onLoadCompleted(int offset) {
		RootScreen.getInstance().hideProgressBar();
	}
}
