/*
 * Opens a tapped album from the storage share fragment. The add music page switches to its share
 * storage track list child, and that page is given the fragment's current playlist and the album
 * in single share storage mode.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.AddMusicPage;

class StorageShareAlbumItemClickListener implements AdapterView.OnItemClickListener {
	final StorageShareFragment panel;

	StorageShareAlbumItemClickListener(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = parent.getAdapter().getItem(position);
		// A null item is ignored, and nothing switches.
		if (item != null) {
			AlbumOrRadio album = (AlbumOrRadio) item;
			
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE,
					false);
			
			ShareStoragePage.getInstance().setCurrentPlaylist(
					panel.currentPlaylist);
			
			ShareStoragePage.getInstance().setData(
					album, ShareStoragePage.PageMode.SINGLE_SHARE_STORAGE);
		}
	}
}
