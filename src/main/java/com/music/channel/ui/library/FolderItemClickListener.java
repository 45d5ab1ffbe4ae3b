/*
 * Opens a tapped folder: it switches the add-music page to the share-storage music list and hands
 * that page the current playlist and the chosen folder.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Folder;
import com.music.channel.player.ui.AddMusicPage;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

	final StorageShareFragment page;

	FolderItemClickListener(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the parent's adapter, so the position is read against whatever rows
		// that adapter exposes. A null item does nothing.
		Folder item = (Folder) parent.getAdapter().getItem(position);
		if (item != null) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE, false);
			// The current playlist is passed before setData, which loads this folder in
			// SINGLE_SHARE_STORAGE mode.
			ShareStoragePage.getInstance().setCurrentPlaylist(this.page.currentPlaylist);
			ShareStoragePage.getInstance().setData(item, ShareStoragePage.PageMode.SINGLE_SHARE_STORAGE);
		}
	}

}
