/*
 * Forwards each play state change to UsbStoragePage as a UsbStoragePlayStateUpdateRunnable, run
 * through the page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class UsbStoragePlayStateListener implements MiSoundManager.PlayStateListener {

	final UsbStoragePage owner;

	UsbStoragePlayStateListener(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void onPlayStateChanged(PlayState playState) {
		this.owner.run(new UsbStoragePlayStateUpdateRunnable(this, playState));
	}
}
