/*
 * Receives play state changes from MiSoundManager. Each one is wrapped with this listener in an
 * ArtistSongsPlayStateUpdateRunnable, which reaches the page through owner and applies the state.
 */
package com.music.channel.ui.library;

import com.music.channel.data.aidl.PlayState;
import com.music.channel.MiSoundManager;

class ArtistSongsPlayStateListener implements MiSoundManager.PlayStateListener {
	final ArtistSongsPage owner;

	ArtistSongsPlayStateListener(ArtistSongsPage owner) {
	    this.owner = owner;
	}

	/**
	 * Moves handling onto the UI thread through owner.run.
	 */
	public void onPlayStateChanged(PlayState state) {
	    this.owner.run(new ArtistSongsPlayStateUpdateRunnable(this, state));
	}
}
