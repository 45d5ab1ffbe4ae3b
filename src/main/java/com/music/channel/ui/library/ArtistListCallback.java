/*
 * Receives a page of artists from MiSoundManager, appends it to the owner's artist list, then ends
 * the singer list's pull-to-refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.ArtistList;

class ArtistListCallback implements MiSoundManager.DataCallback {
	
	final ShareMusicPage owner;
	
	ArtistListCallback(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage msg) {
	
		ArtistList list = (ArtistList) msg;
		// A null message appends nothing, but the refresh is still ended below.
		if (list != null) {
			owner.appendArtists(list.artists);
		}

		owner.run(new ArtistListRefreshCompleteTask(this));
	}
}
