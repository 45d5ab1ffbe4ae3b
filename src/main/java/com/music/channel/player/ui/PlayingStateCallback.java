/*
 * Receives the playing-state answer from MiSoundManager.isPlaying and posts a
 * PlayPauseToggleRunnable to the clicked view, so the toggle runs through that view's message
 * queue.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.MiSoundManager;

class PlayingStateCallback implements MiSoundManager.DataCallback {
	final PlayerPlayPauseClickListener owner;
	final View view;

	PlayingStateCallback(PlayerPlayPauseClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		view.post(new PlayPauseToggleRunnable(this, result));
	}
}
