/*
 * Opens a tapped artist from the storage share fragment. The add music page switches to its share
 * storage track list child, which then loads that artist with the fragment's current playlist in
 * single share storage mode.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Artist;
import com.music.channel.player.ui.AddMusicPage;

class StorageShareArtistItemClickListener implements AdapterView.OnItemClickListener {

	final StorageShareFragment page;

	StorageShareArtistItemClickListener(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Artist item = (Artist) parent.getAdapter().getItem(position);
		if (item != null) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE, false);
			ShareStoragePage.getInstance().setCurrentPlaylist(this.page.currentPlaylist);
			ShareStoragePage.getInstance().setData(item, ShareStoragePage.PageMode.SINGLE_SHARE_STORAGE);
		}
	}

}
