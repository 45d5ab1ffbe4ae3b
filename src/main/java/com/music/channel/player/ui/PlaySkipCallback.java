/*
 * Starts playback through MiSoundManager when a data request answers; neither the result nor the
 * owner is read.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class PlaySkipCallback implements MiSoundManager.DataCallback {
	final MusicListItemClickListener owner;
	
	PlaySkipCallback(MusicListItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		MiSoundManager.getInstance().play();
	}
}
