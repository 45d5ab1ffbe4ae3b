/*
 * Data callback that starts playback once the sound manager answers; PlayerHandler passes it with
 * a skip request, so play follows the skip.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class PlayCallback implements MiSoundManager.DataCallback {
	final PlayerHandler owner;

	PlayCallback(PlayerHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage message) {
		MiSoundManager.getInstance().play();
	}
}
