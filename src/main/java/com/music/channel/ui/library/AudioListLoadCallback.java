/*
 * Receives a page of audios from the sound manager, passes any tracks to the page for appending,
 * and then always ends the list's refresh indicator.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;

class AudioListLoadCallback implements MiSoundManager.DataCallback {

	final UsbMusicPage owner;
	AudioListLoadCallback(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCallback(AidlMessage message) {
		AudioList audioList = (AudioList)message;
		if(audioList != null) {
			owner.appendAudios(audioList.tracks);
		}
		owner.run(new CompleteRefreshTask(this));
	}

}
