/*
 * Receives one page of albums from MiSoundManager, appends it to the owner's album list, and then
 * ends the pull-to-refresh on the album list.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AlbumOrRadioList;

class AlbumListCallback implements MiSoundManager.DataCallback {
	
	final ShareMusicPage owner;
	
	AlbumListCallback(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage msg) {
		AlbumOrRadioList list = (AlbumOrRadioList) msg;
		// A null message adds nothing, but the refresh below still ends, so the list never stays
		// in its loading state.
		if (list != null) {
			owner.appendAlbums(list.items);
		}

		owner.run(new AlbumListRefreshCompleteTask(this));
	}
}
