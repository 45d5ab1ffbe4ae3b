/*
 * Opens the share-storage listing for an album tapped in the share music page's album list,
 * carrying over the page's current playlist.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.data.AlbumOrRadio;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareMusicPage owner;
	
	AlbumItemClickListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list's own adapter, so the position needs no header adjustment
		// here; a null item is ignored.
		AlbumOrRadio album = (AlbumOrRadio) parent.getAdapter().getItem(position);
		if (album != null) {
			// The child page is switched to the share-storage music list first, then filled with
			// the playlist and the tapped album in SHARE_STORAGE mode.
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE, false);
			ShareStoragePage.getInstance().setCurrentPlaylist(owner.currentPlaylist);
			ShareStoragePage.getInstance().setData(album, ShareStoragePage.PageMode.SHARE_STORAGE);
		}
	}
}
