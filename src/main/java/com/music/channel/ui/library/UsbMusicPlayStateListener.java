/*
 * Receives play state changes from MiSoundManager and passes each one, paired with this listener,
 * to the owning UsbMusicPage as a PlayStateUpdateTask.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class UsbMusicPlayStateListener implements MiSoundManager.PlayStateListener {

	final UsbMusicPage owner;
	UsbMusicPlayStateListener(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPlayStateChanged(PlayState playState) {
		// Every state change is handled through owner.run.
		owner.run(new PlayStateUpdateTask(this, playState));
	}

}
