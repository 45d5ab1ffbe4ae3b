/*
 * Gives setAVTransportURI a DataCallback that does nothing, for list-item taps that switch the
 * player to a playlist and need no reply.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

/**
 * Receives the setAVTransportURI result and ignores it.
 */
class EmptyTransportCallback implements MiSoundManager.DataCallback {

	final AudioListItemClickListener outer;
	
	EmptyTransportCallback(AudioListItemClickListener outer){
		this.outer=outer;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
	}
}
