/*
 * Opens the share-storage listing for an artist tapped in the artist list, carrying the share
 * page's current playlist along to ShareStoragePage.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.data.Artist;

class ArtistItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareMusicPage owner;
	
	ArtistItemClickListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item from the adapter is ignored, so nothing switches.
		Artist artist = (Artist) parent.getAdapter().getItem(position);
		if (artist != null) {
			// The child UI is switched before ShareStoragePage gets its playlist and the artist in
			// SHARE_STORAGE mode, the same order the album click uses.
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE, false);

			ShareStoragePage.getInstance().setCurrentPlaylist(owner.currentPlaylist);
			ShareStoragePage.getInstance().setData(artist, ShareStoragePage.PageMode.SHARE_STORAGE);
		}
	}
}
