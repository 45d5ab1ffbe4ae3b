/*
 * Receives an audio list message. When the message is present, it passes the tracks to the owner
 * for display. It then schedules AudioListCallbackEnd in every case to finish the single-music
 * list's refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;

class UsbStorageAudioListCallback implements MiSoundManager.DataCallback {
	final UsbStoragePage owner;
    UsbStorageAudioListCallback(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onCallback(AidlMessage aidlMessage) {
		AudioList list = (AudioList) aidlMessage;
		if (list != null) {
			owner.showAudios(list.tracks);
		}
		// This runs on a null message too, so the refresh indicator still clears.
		owner.run(new AudioListCallbackEnd(this));

	}

}
