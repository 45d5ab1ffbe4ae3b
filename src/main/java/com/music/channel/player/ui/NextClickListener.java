/*
 * Click handler that asks the shared sound manager to advance to the next track.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.MiSoundManager;

class NextClickListener implements View.OnClickListener {
	final PlayingBarPage host;

	NextClickListener(PlayingBarPage host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		MiSoundManager.getInstance().next();
	}
}
