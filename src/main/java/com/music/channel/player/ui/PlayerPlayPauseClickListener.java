/*
 * Starts the play/pause toggle by asking MiSoundManager whether audio is playing and passing along
 * the clicked view.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.MiSoundManager;

class PlayerPlayPauseClickListener implements View.OnClickListener {
	final PlayerPanel page;

	PlayerPlayPauseClickListener(PlayerPanel page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		MiSoundManager.getInstance().isPlaying(new PlayingStateCallback(this, view));
	}
}
