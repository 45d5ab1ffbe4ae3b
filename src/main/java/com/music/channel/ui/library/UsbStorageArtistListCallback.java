/*
 * Receives an artist list message from the sound manager. When the message is present, it hands
 * the artists to the owner for display. It then schedules ArtistListCallbackEnd in every case to
 * end the artist list's refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.ArtistList;

class UsbStorageArtistListCallback implements MiSoundManager.DataCallback {
	final UsbStoragePage owner;
    UsbStorageArtistListCallback(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onCallback(AidlMessage aidlMessage) {
		ArtistList albums = (ArtistList) aidlMessage;
		if (albums != null) {
			owner.showArtists(albums.artists);
		}		
		// This runs even when the message is null, so the refresh indicator still clears after an
		// empty reply.
		owner.run(new ArtistListCallbackEnd(this));
	}

}
