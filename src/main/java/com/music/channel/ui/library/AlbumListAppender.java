/*
 * Does the same append-and-redraw step as the USB page, but for StorageShareFragment. Each album
 * in the batch is added to the fragment's albums, then the wrapped SelectableListAdapter is
 * notified, even when the batch is null.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AlbumListAppender implements Runnable {
	final StorageShareFragment panel;
	final ArrayList albums;

	AlbumListAppender(final StorageShareFragment instance, final ArrayList list) {
		panel = instance;
		albums = list;
	}

	@Override
	public void run() {
		if (albums != null) {
			final ArrayList<AlbumOrRadio> albumList = albums;
			for (AlbumOrRadio album : albumList) {
				panel.albums.add(album);
			}
		}
		((SelectableListAdapter) ((HeaderViewListAdapter) panel.albumListView
				.getRefreshableView().getAdapter()).getWrappedAdapter())
				.notifyDataSetChanged();
	}
}
