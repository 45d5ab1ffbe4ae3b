/*
 * Shows the artist path in the page title, then requests the first page of audios from offset
 * zero.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ArtistTitleTask implements Runnable {

	final UsbMusicPage owner;
	ArtistTitleTask(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		ViewFinder.$(owner.rootView, R.id.title).setText(owner.artist.path);
		owner.loadAudios(0);
	}

}
